/*
 * Wraps the yun_phone_coupon_popup_item layout, whose root is a CommonCouponView, and exposes that
 * root as well as the coupon_view child. inflate builds the tree and hands it to bind, which
 * throws NullPointerException naming couponView if that id cannot be found.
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

public final class YunPhoneCouponPopupItemBinding implements ViewBinding {
  @NonNull
  private final CommonCouponView rootView;

  @NonNull
  public final CommonCouponView couponView;

  private YunPhoneCouponPopupItemBinding(@NonNull CommonCouponView rootView,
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
  public static YunPhoneCouponPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneCouponPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_coupon_popup_item, parent, false);
    // Inflation above uses attach false, so bind always receives the item root itself; attaching
    // here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneCouponPopupItemBinding bind(@NonNull View rootView) {
    // findViewById also tests the view it is called on, so if the root itself carries the
    // coupon_view id, couponView and the root are the same object.
    CommonCouponView couponView = rootView.findViewById(R.id.coupon_view);
    if (couponView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("couponView"));
    }

    return new YunPhoneCouponPopupItemBinding((CommonCouponView) rootView, couponView);
  }
}
