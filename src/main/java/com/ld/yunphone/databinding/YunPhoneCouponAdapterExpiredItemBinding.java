/*
 * Binds the expired-coupon item layout, yun_phone_coupon_adapter_expired_item. Its shape matches
 * the available-item binding: a CommonCouponView root and one coupon_view field found by bind
 * after inflate.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonCouponView;
import com.ld.yunphone.R;

public final class YunPhoneCouponAdapterExpiredItemBinding implements ViewBinding {
  @NonNull
  private final CommonCouponView rootView;

  @NonNull
  public final CommonCouponView couponView;

  private YunPhoneCouponAdapterExpiredItemBinding(@NonNull CommonCouponView rootView,
      @NonNull CommonCouponView couponView) {
    this.rootView = rootView;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public CommonCouponView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneCouponAdapterExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form leaves the root without container layout params until something attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneCouponAdapterExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_coupon_adapter_expired_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneCouponAdapterExpiredItemBinding bind(@NonNull View rootView) {
    // The lookup checks the root first, so if the root has the coupon_view ID, couponView and the
    // root are the same object.
    CommonCouponView couponView = rootView.findViewById(R.id.coupon_view);
    if (couponView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("couponView"));
    }
    // A root that is not a CommonCouponView makes this cast throw ClassCastException.
    return new YunPhoneCouponAdapterExpiredItemBinding((CommonCouponView) rootView, couponView);
  }
}
