/*
 * Holds typed references to the views of the purchase_dialog_auto_renew_pay layout: a root
 * RRelativeLayout with a close image, a price row, a confirm button and three text views. Both
 * inflate overloads lead into bind. bind looks up every child by ID and builds an instance only
 * when all six are found, so every public field of a returned binding is non-null.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.purchase.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchaseDialogAutoRenewPayBinding implements ViewBinding {
  private final RRelativeLayout rootLayout;

  public final ImageView closeButton;

  public final LinearLayout priceLayout;

  public final RTextView confirmButton;

  public final TextView mealName;

  public final TextView price;

  public final RTextView tips;

  /**
   * The constructor is private, so bind is the only way to build an instance. mealName and price
   * are both TextView, so swapping them at the call in bind would still compile.
   */
  private PurchaseDialogAutoRenewPayBinding(RRelativeLayout rootLayout, ImageView closeButton,
      LinearLayout priceLayout, RTextView confirmButton, TextView mealName, TextView price,
      RTextView tips) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.priceLayout = priceLayout;
    this.confirmButton = confirmButton;
    this.mealName = mealName;
    this.price = price;
    this.tips = tips;
  }

  @Override
  public RRelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * A null parent means the root gets no layout params generated from a parent and is left
   * unattached.
   */
  public static PurchaseDialogAutoRenewPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurchaseDialogAutoRenewPayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root still gets layout params generated
    // for that parent, and the returned view is the layout root that bind needs. Attaching is done
    // by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.purchase_dialog_auto_renew_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseDialogAutoRenewPayBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView closeButton = rootView.findViewById(R.id.iv_close);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "llPrice";
      LinearLayout priceLayout = rootView.findViewById(R.id.ll_price);
      if (priceLayout == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      RTextView confirmButton = rootView.findViewById(R.id.tv_confirm);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "tvMealName";
      TextView mealName = rootView.findViewById(R.id.tv_meal_name);
      if (mealName == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView price = rootView.findViewById(R.id.tv_price);
      if (price == null) {
        break missingId;
      }

      missingId = "tvTips";
      RTextView tips = rootView.findViewById(R.id.tv_tips);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an RRelativeLayout.
      return new PurchaseDialogAutoRenewPayBinding((RRelativeLayout) rootView, closeButton,
          priceLayout, confirmButton, mealName, price, tips);
    }
    // This is reached only by a break, and it names the first absent view in lookup order. For
    // example, with both tv_confirm and tv_tips absent, the message ends in "tvConfirm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
