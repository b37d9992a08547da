/*
 * Provides typed access to the common_item_meal_type_linear layout, whose ids and view types match
 * those bound for common_item_meal_type: an RView indicator, a LinearLayout llRoot and a TextView,
 * under a LinearLayout root. bind resolves them in that order and builds the binding only when all
 * three are found.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RView;

public final class CommonItemMealTypeLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RView indicator;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMealType;

  private CommonItemMealTypeLinearBinding(@NonNull LinearLayout rootView,
      @NonNull RView indicator, @NonNull LinearLayout llRoot, @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llRoot = llRoot;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemMealTypeLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemMealTypeLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false; a parent here only
    // shapes layout params.
    View root = inflater.inflate(R.layout.common_item_meal_type_linear, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and requires the parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemMealTypeLinearBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.indicator;
      RView indicator = rootView.findViewById(id);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = rootView.findViewById(id);
      if (tvMealType == null) {
        missingId = "tvMealType";
        break missingId;
      }

      // The root cast throws ClassCastException unless the tree starts with a LinearLayout.
      return new CommonItemMealTypeLinearBinding((LinearLayout) rootView, indicator, llRoot,
          tvMealType);
    }
    // Only the first missing view is named; if indicator is missing, the later ids are not
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
