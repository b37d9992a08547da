/*
 * Holds typed references to the views of the yun_phone_coupon_popup layout: a close icon, a use
 * button, two nested container layouts, a coupon list and a congratulations frame. Callers get an
 * instance from an inflate overload, which builds the view tree and hands it to bind, or call bind
 * directly on a tree they already inflated. bind looks up each required child by id and throws
 * NullPointerException naming the first one it cannot find, so a returned binding has every field
 * set.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonMaxHeightRecyclerView;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class YunPhoneCouponPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnImmediatelyUse;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RLinearLayout rlExternal;

  @NonNull
  public final RRelativeLayout rrInternal;

  @NonNull
  public final CommonMaxHeightRecyclerView rvCoupon;

  @NonNull
  public final FrameLayout tvCongratulations;

  private YunPhoneCouponPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnImmediatelyUse, @NonNull ImageView ivClose,
      @NonNull RLinearLayout rlExternal, @NonNull RRelativeLayout rrInternal,
      @NonNull CommonMaxHeightRecyclerView rvCoupon, @NonNull FrameLayout tvCongratulations) {
    this.rootView = rootView;
    this.btnImmediatelyUse = btnImmediatelyUse;
    this.ivClose = ivClose;
    this.rlExternal = rlExternal;
    this.rrInternal = rrInternal;
    this.rvCoupon = rvCoupon;
    this.tvCongratulations = tvCongratulations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneCouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneCouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it while still returning the layout's own root, which bind needs. Attaching is done
    // separately below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.yun_phone_coupon_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneCouponPopupBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the name of the view it is about to look up before the lookup. A null
    // result breaks out of the labeled block to the throw below, so later lookups are skipped;
    // with no iv_close, for example, the message ends in ivClose.
    missingId: {
      missingId = "btnImmediatelyUse";
      ImageView btnImmediatelyUse = rootView.findViewById(R.id.btn_immediately_use);
      if (btnImmediatelyUse == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "rlExternal";
      RLinearLayout rlExternal = rootView.findViewById(R.id.rl_external);
      if (rlExternal == null) {
        break missingId;
      }

      missingId = "rrInternal";
      RRelativeLayout rrInternal = rootView.findViewById(R.id.rr_internal);
      if (rrInternal == null) {
        break missingId;
      }

      missingId = "rvCoupon";
      CommonMaxHeightRecyclerView rvCoupon = rootView.findViewById(R.id.rv_coupon);
      if (rvCoupon == null) {
        break missingId;
      }

      missingId = "tvCongratulations";
      FrameLayout tvCongratulations = rootView.findViewById(R.id.tv_congratulations);
      if (tvCongratulations == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree given to bind has a root that is not a
      // RelativeLayout.
      return new YunPhoneCouponPopupBinding((RelativeLayout) rootView, btnImmediatelyUse, ivClose,
          rlExternal, rrInternal, rvCoupon, tvCongratulations);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
