/*
 * Binds the four child views of the purchase_item_batch_diff_prices layout, whose root is an
 * RConstraintLayout. inflate creates the layout and hands it to bind. bind looks up cl_item,
 * tv_amount, tv_corner_maker and tv_unit_price in that order and throws on the first one absent.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchaseItemBatchDiffPricesBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RTextView tvCornerMaker;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private; instances come from bind once all four views are found.
   */
  private PurchaseItemBatchDiffPricesBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clItem, @NonNull TextView tvAmount,
      @NonNull RTextView tvCornerMaker, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvAmount = tvAmount;
    this.tvCornerMaker = tvCornerMaker;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemBatchDiffPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemBatchDiffPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root manually and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.purchase_item_batch_diff_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an RConstraintLayout for the final cast. If tv_amount is missing the message
   * is Missing required view with ID: tvAmount, and the later ids are not checked.
   */
  @NonNull
  public static PurchaseItemBatchDiffPricesBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      RConstraintLayout clItem = rootView.findViewById(R.id.cl_item);
      if (clItem == null) {
        missingId = "clItem";
        break missingId;
      }

      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        missingId = "tvAmount";
        break missingId;
      }

      RTextView tvCornerMaker = rootView.findViewById(R.id.tv_corner_maker);
      if (tvCornerMaker == null) {
        missingId = "tvCornerMaker";
        break missingId;
      }

      TextView tvUnitPrice = rootView.findViewById(R.id.tv_unit_price);
      if (tvUnitPrice == null) {
        missingId = "tvUnitPrice";
        break missingId;
      }

      return new PurchaseItemBatchDiffPricesBinding((RConstraintLayout) rootView, clItem, tvAmount,
          tvCornerMaker, tvUnitPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
