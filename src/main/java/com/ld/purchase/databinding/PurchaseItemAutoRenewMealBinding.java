/*
 * Gives typed access to the views of the purchase_item_auto_renew_meal layout, whose root is a
 * ConstraintLayout. A caller gets an instance either from inflate, which creates the layout and
 * then calls bind, or from bind on an existing view. bind resolves all eleven child ids in turn
 * and throws as soon as one is absent. Every field of a built instance therefore refers to a view
 * found under the root.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchaseItemAutoRenewMealBinding implements ViewBinding {
  /**
   * Held privately; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clAutoRenew;

  @NonNull
  public final RFrameLayout flBottom;

  @NonNull
  public final LinearLayout llAutoRenew;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView tvAutoRenewMeal;

  @NonNull
  public final RTextView tvCornerMaker;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RTextView tvPricePerDay;

  @NonNull
  public final TextView tvUnitRmb;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private PurchaseItemAutoRenewMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clAutoRenew, @NonNull RFrameLayout flBottom,
      @NonNull LinearLayout llAutoRenew, @NonNull LinearLayout llPrice,
      @NonNull ShadowLayout shadow, @NonNull TextView tvAutoRenewMeal,
      @NonNull RTextView tvCornerMaker, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull RTextView tvPricePerDay, @NonNull TextView tvUnitRmb) {
    this.rootView = rootView;
    this.clAutoRenew = clAutoRenew;
    this.flBottom = flBottom;
    this.llAutoRenew = llAutoRenew;
    this.llPrice = llPrice;
    this.shadow = shadow;
    this.tvAutoRenewMeal = tvAutoRenewMeal;
    this.tvCornerMaker = tvCornerMaker;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPricePerDay = tvPricePerDay;
    this.tvUnitRmb = tvUnitRmb;
  }

  /**
   * Returns the same ConstraintLayout instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no layout params from a container.
   */
  @NonNull
  public static PurchaseItemAutoRenewMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemAutoRenewMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the optional attach happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_item_auto_renew_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given root and its descendants by id. If the root is not a ConstraintLayout, the
   * cast at the end throws ClassCastException even when all children exist.
   */
  @NonNull
  public static PurchaseItemAutoRenewMealBinding bind(@NonNull View rootView) {
    String missingId;
    // Jump target for the lookups below: each failed lookup stores its field name and breaks out
    // of this block.
    missingId: {
      RConstraintLayout clAutoRenew = rootView.findViewById(R.id.cl_auto_renew);
      if (clAutoRenew == null) {
        missingId = "clAutoRenew";
        break missingId;
      }

      RFrameLayout flBottom = rootView.findViewById(R.id.fl_bottom);
      if (flBottom == null) {
        missingId = "flBottom";
        break missingId;
      }

      LinearLayout llAutoRenew = rootView.findViewById(R.id.ll_auto_renew);
      if (llAutoRenew == null) {
        missingId = "llAutoRenew";
        break missingId;
      }

      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        missingId = "llPrice";
        break missingId;
      }

      // The shadow id also appears in other layouts, but findViewById only searches under this
      // root, so the view found belongs to this row.
      ShadowLayout shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        missingId = "shadow";
        break missingId;
      }

      TextView tvAutoRenewMeal = rootView.findViewById(R.id.tv_auto_renew_meal);
      if (tvAutoRenewMeal == null) {
        missingId = "tvAutoRenewMeal";
        break missingId;
      }

      RTextView tvCornerMaker = rootView.findViewById(R.id.tv_corner_maker);
      if (tvCornerMaker == null) {
        missingId = "tvCornerMaker";
        break missingId;
      }

      TextView tvOriginalPrice = rootView.findViewById(R.id.tv_original_price);
      if (tvOriginalPrice == null) {
        missingId = "tvOriginalPrice";
        break missingId;
      }

      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        missingId = "tvPrice";
        break missingId;
      }

      RTextView tvPricePerDay = rootView.findViewById(R.id.tv_price_per_day);
      if (tvPricePerDay == null) {
        missingId = "tvPricePerDay";
        break missingId;
      }

      TextView tvUnitRmb = rootView.findViewById(R.id.tv_unit_rmb);
      if (tvUnitRmb == null) {
        missingId = "tvUnitRmb";
        break missingId;
      }

      return new PurchaseItemAutoRenewMealBinding((ConstraintLayout) rootView, clAutoRenew, flBottom,
          llAutoRenew, llPrice, shadow, tvAutoRenewMeal, tvCornerMaker, tvOriginalPrice, tvPrice,
          tvPricePerDay, tvUnitRmb);
    }
    // Example: with cl_auto_renew through tv_price present but tv_price_per_day absent, the thrown
    // message ends with tvPricePerDay and tv_unit_rmb is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
