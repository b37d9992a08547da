/*
 * Binds an item layout whose root is a CommonCouponView. inflate builds
 * yun_phone_coupon_adapter_available_item, and bind finds the coupon_view ID and keeps that view
 * together with the root.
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

public final class YunPhoneCouponAdapterAvailableItemBinding implements ViewBinding {
  @NonNull
  private final CommonCouponView rootView;

  @NonNull
  public final CommonCouponView couponView;

  private YunPhoneCouponAdapterAvailableItemBinding(@NonNull CommonCouponView rootView,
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
  public static YunPhoneCouponAdapterAvailableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from until
    // the item is attached, for example by a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneCouponAdapterAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_coupon_adapter_available_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneCouponAdapterAvailableItemBinding bind(@NonNull View rootView) {
    // findViewById includes the root in its search, so couponView is the root itself when the root
    // holds the coupon_view ID.
    CommonCouponView couponView = rootView.findViewById(R.id.coupon_view);
    if (couponView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("couponView"));
    }
    // The cast requires the root to be a CommonCouponView; any other type throws
    // ClassCastException.
    return new YunPhoneCouponAdapterAvailableItemBinding((CommonCouponView) rootView, couponView);
  }
}
