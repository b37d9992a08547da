/*
 * Gives typed access to the views of the dialog_auto_renew_pay layout: an image view, a linear
 * layout and four text views, under an RRelativeLayout root. inflate builds the tree, attaching it
 * to a parent only when asked, and bind checks the six children in turn. All references are final,
 * so one instance serves for the life of that view tree.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAutoRenewPayBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot with its
   * concrete type.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RTextView tvTips;

  private DialogAutoRenewPayBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPrice, @NonNull RTextView tvConfirm, @NonNull TextView tvMealName,
      @NonNull TextView tvPrice, @NonNull RTextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llPrice = llPrice;
    this.tvConfirm = tvConfirm;
    this.tvMealName = tvMealName;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container at hand; the root comes back detached.
   */
  @NonNull
  public static DialogAutoRenewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRenewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auto_renew_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is checked before the next one starts, so on failure only the lookups up to the
   * missing view are performed.
   */
  @NonNull
  public static DialogAutoRenewPayBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llPrice";
      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvMealName";
      TextView tvMealName = rootView.findViewById(R.id.tv_meal_name);
      if (tvMealName == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvTips";
      RTextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogAutoRenewPayBinding((RRelativeLayout) rootView, ivClose, llPrice, tvConfirm,
          tvMealName, tvPrice, tvTips);
    }
    // Example: if iv_close and ll_price are found but tv_confirm is not, the third check breaks
    // out and the exception reads Missing required view with ID: tvConfirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
