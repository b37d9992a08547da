/*
 * Wraps the item_batch_diff_prices layout, whose root is an RRelativeLayout, exposing one inner
 * layout and two text views. inflate builds the tree and delegates to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one that is missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemBatchDiffPricesBinding implements ViewBinding {
  private final RRelativeLayout rootView;

  public final RRelativeLayout itemLayout;

  public final TextView amount;

  public final TextView unitPrice;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private ItemBatchDiffPricesBinding(RRelativeLayout rootView, RRelativeLayout itemLayout,
      TextView amount, TextView unitPrice) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.amount = amount;
    this.unitPrice = unitPrice;
  }

  @Override
  public RRelativeLayout getRoot() {
    return rootView;
  }

  public static ItemBatchDiffPricesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBatchDiffPricesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, or it would return the parent; the manual addView keeps
    // the returned view as the layout root.
    View root = inflater.inflate(R.layout.item_batch_diff_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBatchDiffPricesBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Breaking out of this labeled block skips the return, so control reaches the throw with
    // missingId set to the failed view, for example "tvAmount" when tv_amount is absent.
    missingId: {
      missingId = "rlItem";
      RRelativeLayout itemLayout = rootView.findViewById(R.id.rl_item);
      if (itemLayout == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView amount = rootView.findViewById(R.id.tv_amount);
      if (amount == null) {
        break missingId;
      }

      missingId = "tvUnitPrice";
      TextView unitPrice = rootView.findViewById(R.id.tv_unit_price);
      if (unitPrice == null) {
        break missingId;
      }

      // This casts the root to RRelativeLayout, so a layout with a different root type fails with
      // ClassCastException rather than NullPointerException.
      return new ItemBatchDiffPricesBinding((RRelativeLayout) rootView, itemLayout, amount,
          unitPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
