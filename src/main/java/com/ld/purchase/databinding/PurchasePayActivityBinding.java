/*
 * Holds typed references to the three views of the purchase_pay_activity layout, a TabLayout, a
 * Toolbar and a ViewPager2, under a ConstraintLayout root. inflate builds the tree from that
 * layout and hands its root to bind, which finds each view by id and builds the holder only when
 * all three are present.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.shop.purchase.R;

public final class PurchasePayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlColumn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager2;

  private PurchasePayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlColumn, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.tlColumn = tlColumn;
    this.toolbar = toolbar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent; parent only
    // supplies LayoutParams, and it must be non-null when attachToParent is true because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.purchase_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePayActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "tlColumn";
      TabLayout tlColumn = (TabLayout) rootView.findViewById(R.id.tl_column);
      if (tlColumn == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "viewpager2";
      ViewPager2 viewpager2 = (ViewPager2) rootView.findViewById(R.id.viewpager2);
      if (viewpager2 == null) {
        break missingId;
      }

      return new PurchasePayActivityBinding((ConstraintLayout) rootView, tlColumn, toolbar,
          viewpager2);
    }
    // Reached only through a break. For instance, a layout without toolbar gets past tlColumn,
    // stops with missingId "toolbar", and never looks for viewpager2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
