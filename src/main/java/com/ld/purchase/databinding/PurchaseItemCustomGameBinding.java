/*
 * Binds the purchase_item_custom_game layout, whose root is an RFrameLayout, to four typed fields.
 * Each inflate overload inflates the layout and delegates to bind. bind looks up every child by id
 * and fails on the first view it cannot find.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;

public final class PurchaseItemCustomGameBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RFrameLayout flItem;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private PurchaseItemCustomGameBinding(@NonNull RFrameLayout rootView,
      @NonNull RFrameLayout flItem, @NonNull ImageView ivChecked, @NonNull RImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemCustomGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no container layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemCustomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below does the attaching, so the inflated
    // root and not the parent is what gets bound.
    View root = inflater.inflate(R.layout.purchase_item_custom_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemCustomGameBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in declaration order and stop at the first null. If both flItem and ivIcon were
    // absent, only flItem would be named.
    missingId: {
      id = R.id.fl_item;
      RFrameLayout flItem = rootView.findViewById(id);
      if (flItem == null) {
        missingId = "flItem";
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        missingId = "ivChecked";
        break missingId;
      }

      id = R.id.iv_icon;
      RImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // Casting rootView to RFrameLayout fails if a root of another type is passed to bind.
      return new PurchaseItemCustomGameBinding((RFrameLayout) rootView, flItem, ivChecked, ivIcon,
          tvName);
    }
    // Only a break out of the labeled block reaches this line; missingId then holds the field name
    // of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
