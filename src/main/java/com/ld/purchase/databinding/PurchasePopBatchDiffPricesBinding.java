/*
 * Binds the purchase_pop_batch_diff_prices layout, whose root is a LinearLayout holding a cancel
 * image, a meal row with image and name, a RecyclerView price table, and several text views.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, then
 * delegates to bind. bind finds the nine children in a fixed order and returns a binding only if
 * every one exists; otherwise it throws naming the first absent view.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.purchase.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchasePopBatchDiffPricesBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, so getRoot hands callers that type without a cast.
   */
  private final LinearLayout rootLayout;

  public final ImageView cancelButton;

  public final ImageView mealImage;

  /**
   * bind only locates the RecyclerView, and nothing in this class sets its adapter or layout
   * manager.
   */
  public final RecyclerView priceTable;

  public final RRelativeLayout mealLayout;

  public final TextView batchPrices;

  public final TextView mealName;

  public final RTextView minPrice;

  public final TextView systemVersion;

  public final TextView title;

  /**
   * cancelButton and mealImage are both ImageView, and batchPrices, mealName, systemVersion and
   * title are all TextView. The compiler cannot catch a swap among these at the call in bind.
   */
  private PurchasePopBatchDiffPricesBinding(LinearLayout rootLayout, ImageView cancelButton,
      ImageView mealImage, RecyclerView priceTable, RRelativeLayout mealLayout,
      TextView batchPrices, TextView mealName, RTextView minPrice, TextView systemVersion,
      TextView title) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.mealImage = mealImage;
    this.priceTable = priceTable;
    this.mealLayout = mealLayout;
    this.batchPrices = batchPrices;
    this.mealName = mealName;
    this.minPrice = minPrice;
    this.systemVersion = systemVersion;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static PurchasePopBatchDiffPricesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurchasePopBatchDiffPricesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root itself, which the cast in
    // bind relies on. The parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.purchase_pop_batch_diff_prices, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchasePopBatchDiffPricesBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ivCancel";
      ImageView cancelButton = rootView.findViewById(R.id.iv_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "ivMeal";
      ImageView mealImage = rootView.findViewById(R.id.iv_meal);
      if (mealImage == null) {
        break missingId;
      }

      missingId = "rcyPriceTable";
      RecyclerView priceTable = rootView.findViewById(R.id.rcy_price_table);
      if (priceTable == null) {
        break missingId;
      }

      missingId = "rlMeal";
      RRelativeLayout mealLayout = rootView.findViewById(R.id.rl_meal);
      if (mealLayout == null) {
        break missingId;
      }

      missingId = "tvBatchPrices";
      TextView batchPrices = rootView.findViewById(R.id.tv_batch_prices);
      if (batchPrices == null) {
        break missingId;
      }

      // The field is mealName but the ID is tv_meal, so a failure is reported as "tvMeal".
      missingId = "tvMeal";
      TextView mealName = rootView.findViewById(R.id.tv_meal);
      if (mealName == null) {
        break missingId;
      }

      missingId = "tvMinPrice";
      RTextView minPrice = rootView.findViewById(R.id.tv_min_price);
      if (minPrice == null) {
        break missingId;
      }

      missingId = "tvSystemVersion";
      TextView systemVersion = rootView.findViewById(R.id.tv_system_version);
      if (systemVersion == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PurchasePopBatchDiffPricesBinding((LinearLayout) rootView, cancelButton, mealImage,
          priceTable, mealLayout, batchPrices, mealName, minPrice, systemVersion, title);
    }
    // Reached only through a break, so the message names the earliest missing view. For example,
    // if both iv_meal and tv_title are absent, it reports "ivMeal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
