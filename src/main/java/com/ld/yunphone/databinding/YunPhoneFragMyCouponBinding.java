/*
 * Binds a coupon-list layout with a LinearLayout root holding a list, a divider view and a confirm
 * button inside a frame. inflate builds the view tree and passes its root to bind. bind looks up
 * the four children by id in a fixed order and builds the binding only if all are present; a
 * missing one raises a NullPointerException naming it.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneFragMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final RecyclerView rvCouponList;

  /**
   * Kept as a plain View, so no cast is needed when it is found.
   */
  @NonNull
  public final View viewLine;

  private YunPhoneFragMyCouponBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnConfirm,
      @NonNull FrameLayout flConfirm, @NonNull RecyclerView rvCouponList, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flConfirm = flConfirm;
    this.rvCouponList = rvCouponList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneFragMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, as addView is called on it without a
   * check.
   */
  @NonNull
  public static YunPhoneFragMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_frag_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, which the cast enforces only after the lookups.
   */
  @NonNull
  public static YunPhoneFragMyCouponBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup breaks out to the throw; without view_line, for example, the first three
    // lookups pass and the message reads "Missing required view with ID: viewLine".
    missingId: {
      missingId = "btnConfirm";
      RTextView btnConfirm = (RTextView) rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "flConfirm";
      FrameLayout flConfirm = (FrameLayout) rootView.findViewById(R.id.fl_confirm);
      if (flConfirm == null) {
        break missingId;
      }

      missingId = "rvCouponList";
      RecyclerView rvCouponList = (RecyclerView) rootView.findViewById(R.id.rv_coupon_list);
      if (rvCouponList == null) {
        break missingId;
      }

      missingId = "viewLine";
      // No cast here, since the field type is View.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      return new YunPhoneFragMyCouponBinding((LinearLayout) rootView, btnConfirm, flConfirm,
          rvCouponList, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
