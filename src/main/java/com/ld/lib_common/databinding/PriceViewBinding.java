/*
 * Gives typed access to the corner, price and unit text views of the price_view layout under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the three children and only
 * then builds the binding, so its fields are never null.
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

public final class PriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cornerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  private PriceViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cornerText,
      @NonNull TextView priceText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.cornerText = cornerText;
    this.priceText = priceText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the returned view; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceViewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its binding name.
    String missingId;
    // Checks go corner, price, unit; a tree with tv_corner but lacking tv_price throws "Missing
    // required view with ID: tvPrice" without checking tv_unit.
    missing: {
      TextView cornerText = rootView.findViewById(R.id.tv_corner);
      if (cornerText == null) {
        missingId = "tvCorner";
        break missing;
      }

      TextView priceText = rootView.findViewById(R.id.tv_price);
      if (priceText == null) {
        missingId = "tvPrice";
        break missing;
      }

      TextView unitText = rootView.findViewById(R.id.tv_unit);
      if (unitText == null) {
        missingId = "tvUnit";
        break missing;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PriceViewBinding((LinearLayout) rootView, cornerText, priceText, unitText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
