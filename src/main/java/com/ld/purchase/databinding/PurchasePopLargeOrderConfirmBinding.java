/*
 * Maps the purchase_pop_large_order_confirm layout onto six typed fields under an RLinearLayout
 * root: one RCheckBox, three TextViews and two RTextViews. inflate creates the tree from that
 * layout and forwards its root to bind, and bind may also be called on a tree created elsewhere.
 * bind fills the fields in declaration order and creates the holder only if every id resolves, so
 * a constructed binding never holds a null view.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchasePopLargeOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RCheckBox cbNoMoreTip;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvMealNum;

  @NonNull
  public final RTextView tvPay;

  private PurchasePopLargeOrderConfirmBinding(@NonNull RLinearLayout rootView,
      @NonNull RCheckBox cbNoMoreTip, @NonNull TextView tvAmount, @NonNull RTextView tvCancel,
      @NonNull TextView tvMealName, @NonNull TextView tvMealNum, @NonNull RTextView tvPay) {
    this.rootView = rootView;
    this.cbNoMoreTip = cbNoMoreTip;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvMealName = tvMealName;
    this.tvMealNum = tvMealNum;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePopLargeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePopLargeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_pop_large_order_confirm, parent, false);
    // parent is dereferenced only on this branch, so a null parent is fine when attachToParent is
    // false but throws NullPointerException when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePopLargeOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "cbNoMoreTip";
      // The cast and the null test happen for each view, so a view with id cb_no_more_tip that is
      // not an RCheckBox throws ClassCastException here instead of reaching the missing-view
      // message.
      RCheckBox cbNoMoreTip = (RCheckBox) rootView.findViewById(R.id.cb_no_more_tip);
      if (cbNoMoreTip == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = (TextView) rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvCancel";
      RTextView tvCancel = (RTextView) rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvMealName";
      TextView tvMealName = (TextView) rootView.findViewById(R.id.tv_meal_name);
      if (tvMealName == null) {
        break missingId;
      }

      missingId = "tvMealNum";
      TextView tvMealNum = (TextView) rootView.findViewById(R.id.tv_meal_num);
      if (tvMealNum == null) {
        break missingId;
      }

      missingId = "tvPay";
      RTextView tvPay = (RTextView) rootView.findViewById(R.id.tv_pay);
      if (tvPay == null) {
        break missingId;
      }

      return new PurchasePopLargeOrderConfirmBinding((RLinearLayout) rootView, cbNoMoreTip,
          tvAmount, tvCancel, tvMealName, tvMealNum, tvPay);
    }
    // For example, if only tv_pay is absent, five lookups pass and the message reads "Missing
    // required view with ID: tvPay", using the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
