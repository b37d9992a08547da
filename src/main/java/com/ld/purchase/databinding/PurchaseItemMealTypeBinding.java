/*
 * Wraps the purchase_item_meal_type layout, rooted at a LinearLayout, exposing its indicator,
 * container and text views as final fields. Inflation and binding share one route: inflate creates
 * the tree, and bind resolves the three children before constructing the object.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ruffian.library.widget.RView;

public final class PurchaseItemMealTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RView indicator;

  @NonNull
  public final LinearLayout layoutMealType;

  @NonNull
  public final TextView tvMealType;

  private PurchaseItemMealTypeBinding(@NonNull LinearLayout rootView, @NonNull RView indicator,
      @NonNull LinearLayout layoutMealType, @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutMealType = layoutMealType;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemMealTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. The optional attach happens in the
    // following step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.purchase_item_meal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemMealTypeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block ends early at the first child that cannot be found, and control drops to
    // the throw. When all three are found, the return leaves the method before the throw.
    missingId: {
      id = R.id.indicator;
      RView indicator = rootView.findViewById(id);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }

      id = R.id.layout_meal_type;
      LinearLayout layoutMealType = rootView.findViewById(id);
      if (layoutMealType == null) {
        missingId = "layoutMealType";
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = rootView.findViewById(id);
      if (tvMealType == null) {
        missingId = "tvMealType";
        break missingId;
      }

      // Requires rootView to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new PurchaseItemMealTypeBinding((LinearLayout) rootView, indicator, layoutMealType,
          tvMealType);
    }
    // missingId always holds a field name here, for example "indicator", since every break sets it
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
