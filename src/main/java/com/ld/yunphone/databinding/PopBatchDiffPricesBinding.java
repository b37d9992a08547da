/*
 * Gives typed access to the views of the pop_batch_diff_prices layout under a LinearLayout root:
 * two images, a RecyclerView, an RRelativeLayout and five text views. Both inflate overloads end
 * in bind. bind resolves the nine children in declaration order and either returns a complete
 * binding or throws, naming the first child not found. Nothing is cached between calls, so each
 * bind call repeats all nine lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class PopBatchDiffPricesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMeal;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rcyPriceTable;

  @NonNull
  public final RRelativeLayout rlMeal;

  @NonNull
  public final TextView tvBatchPrices;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final RTextView tvMinPrice;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which has checked every argument for null.
   */
  private PopBatchDiffPricesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivMeal, @NonNull RecyclerView rcyPriceTable,
      @NonNull RRelativeLayout rlMeal, @NonNull TextView tvBatchPrices, @NonNull TextView tvMeal,
      @NonNull RTextView tvMinPrice, @NonNull TextView tvSystemVersion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivMeal = ivMeal;
    this.rcyPriceTable = rcyPriceTable;
    this.rlMeal = rlMeal;
    this.tvBatchPrices = tvBatchPrices;
    this.tvMeal = tvMeal;
    this.tvMinPrice = tvMinPrice;
    this.tvSystemVersion = tvSystemVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBatchDiffPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root inflates with no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBatchDiffPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here because LayoutInflater returns the parent, not the new root,
    // when it attaches itself. Attaching through addView keeps the inflated root as what bind
    // receives.
    View root = inflater.inflate(R.layout.pop_batch_diff_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView is the root of this layout, a LinearLayout, and it contains all nine
   * ids somewhere in its hierarchy.
   */
  @NonNull
  public static PopBatchDiffPricesBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivCancel";
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      missingId = "ivMeal";
      ImageView ivMeal = rootView.findViewById(R.id.iv_meal);
      if (ivMeal == null) {
        break missingId;
      }

      missingId = "rcyPriceTable";
      RecyclerView rcyPriceTable = rootView.findViewById(R.id.rcy_price_table);
      if (rcyPriceTable == null) {
        break missingId;
      }

      missingId = "rlMeal";
      RRelativeLayout rlMeal = rootView.findViewById(R.id.rl_meal);
      if (rlMeal == null) {
        break missingId;
      }

      missingId = "tvBatchPrices";
      TextView tvBatchPrices = rootView.findViewById(R.id.tv_batch_prices);
      if (tvBatchPrices == null) {
        break missingId;
      }

      missingId = "tvMeal";
      TextView tvMeal = rootView.findViewById(R.id.tv_meal);
      if (tvMeal == null) {
        break missingId;
      }

      missingId = "tvMinPrice";
      RTextView tvMinPrice = rootView.findViewById(R.id.tv_min_price);
      if (tvMinPrice == null) {
        break missingId;
      }

      missingId = "tvSystemVersion";
      TextView tvSystemVersion = rootView.findViewById(R.id.tv_system_version);
      if (tvSystemVersion == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the type TextView, so a
      // swapped pair such as tvMeal and tvTitle would still compile.
      return new PopBatchDiffPricesBinding((LinearLayout) rootView, ivCancel, ivMeal, rcyPriceTable,
          rlMeal, tvBatchPrices, tvMeal, tvMinPrice, tvSystemVersion, tvTitle);
    }
    // Example: if tv_min_price is the only id absent, the first six checks pass and the exception
    // reads Missing required view with ID: tvMinPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
