/*
 * Wraps the yun_phone_card_buy_popup layout, rooted at an RLinearLayout, in an object with typed
 * fields for two RConstraintLayouts, two AppCompatImageViews and an RRelativeLayout. inflate
 * inflates the layout and passes its root to bind. bind looks the five children up by ID in field
 * order and returns a binding only when all exist; otherwise it throws naming the first absent
 * one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class YunPhoneCardBuyPopupBinding implements ViewBinding {
  /**
   * getRoot returns this with the narrower RLinearLayout type, so callers need no cast.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RConstraintLayout clNewAdd;

  @NonNull
  public final RConstraintLayout clRenew;

  @NonNull
  public final AppCompatImageView igNewAdd;

  @NonNull
  public final AppCompatImageView igRenew;

  @NonNull
  public final RRelativeLayout rlTop;

  /**
   * Parameters come in same-type pairs, clNewAdd with clRenew and igNewAdd with igRenew, so
   * swapping either pair compiles but binds each field to the other's view.
   */
  private YunPhoneCardBuyPopupBinding(@NonNull RLinearLayout rootView,
      @NonNull RConstraintLayout clNewAdd, @NonNull RConstraintLayout clRenew,
      @NonNull AppCompatImageView igNewAdd, @NonNull AppCompatImageView igRenew,
      @NonNull RRelativeLayout rlTop) {
    this.rootView = rootView;
    this.clNewAdd = clNewAdd;
    this.clRenew = clRenew;
    this.igNewAdd = igNewAdd;
    this.igRenew = igRenew;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneCardBuyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneCardBuyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true calls addView on it, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.yun_phone_card_buy_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneCardBuyPopupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its binding name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.cl_new_add;
      RConstraintLayout clNewAdd = (RConstraintLayout) rootView.findViewById(id);
      if (clNewAdd == null) {
        missingId = "clNewAdd";
        break missingId;
      }

      id = R.id.cl_renew;
      RConstraintLayout clRenew = (RConstraintLayout) rootView.findViewById(id);
      if (clRenew == null) {
        missingId = "clRenew";
        break missingId;
      }

      id = R.id.ig_new_add;
      AppCompatImageView igNewAdd = (AppCompatImageView) rootView.findViewById(id);
      if (igNewAdd == null) {
        missingId = "igNewAdd";
        break missingId;
      }

      id = R.id.ig_renew;
      AppCompatImageView igRenew = (AppCompatImageView) rootView.findViewById(id);
      if (igRenew == null) {
        missingId = "igRenew";
        break missingId;
      }

      // rl_top is searched last, so it is reported only when the four IDs before it were all
      // found.
      id = R.id.rl_top;
      RRelativeLayout rlTop = (RRelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        missingId = "rlTop";
        break missingId;
      }

      // The root cast requires an RLinearLayout; a plain LinearLayout root fails here with
      // ClassCastException.
      return new YunPhoneCardBuyPopupBinding((RLinearLayout) rootView, clNewAdd, clRenew, igNewAdd,
          igRenew, rlTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
