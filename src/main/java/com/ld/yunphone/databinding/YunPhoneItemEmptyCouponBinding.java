/*
 * Binds the empty-coupon item layout. inflate creates the RelativeLayout root and hands it to
 * bind, which requires one ImageView child with ID ic_empty. If that child is missing, bind throws
 * a NullPointerException whose message names it.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class YunPhoneItemEmptyCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  private YunPhoneItemEmptyCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyIcon) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemEmptyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemEmptyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching still gives the root layout params that fit
    // parent's type. Attaching is done separately so bind always gets the inflated view.
    View root = inflater.inflate(R.layout.yun_phone_item_empty_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemEmptyCouponBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "icEmpty";
      ImageView icEmpty = rootView.findViewById(R.id.ic_empty);
      if (icEmpty == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this class to the layout's root type. A different root type
      // throws a ClassCastException at this point.
      return new YunPhoneItemEmptyCouponBinding((RelativeLayout) rootView, icEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
