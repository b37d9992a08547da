/*
 * Maps the common_item_meal_type layout to typed fields: a LinearLayout root, an RView, a nested
 * LinearLayout and a TextView. Both inflate overloads hand the new tree to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first missing one.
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

public final class CommonItemMealTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RView indicator;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMealType;

  private CommonItemMealTypeBinding(@NonNull LinearLayout rootView, @NonNull RView indicator,
      @NonNull LinearLayout llRoot, @NonNull TextView tvMealType) {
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
  public static CommonItemMealTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. Any attaching is
    // done explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_item_meal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemMealTypeBinding bind(@NonNull View rootView) {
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
      // findViewById also tests the root itself, so this may be rootView if the root carries
      // ll_root.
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

      return new CommonItemMealTypeBinding((LinearLayout) rootView, indicator, llRoot, tvMealType);
    }
    // For a tree lacking tv_meal_type, the message is Missing required view with ID: tvMealType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
