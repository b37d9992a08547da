/*
 * Binds the item_auto_renew_meal layout, whose root is a ShadowLayout, to six children: one
 * RLinearLayout, four TextViews and one RTextView. bind finds each child by ID in declaration
 * order and stops at the first missing one, naming it in a NullPointerException. An instance
 * therefore exists only when all six children are present. The inflate methods create the tree and
 * pass it to bind.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemAutoRenewMealBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RLinearLayout autoRenewLayout;

  @NonNull
  public final TextView autoRenewMealText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as RTextView, unlike the other text fields, so the view with ID tv_price_per_day must be
   * that class or a subclass of it; a plain TextView there fails with a ClassCastException in
   * bind.
   */
  @NonNull
  public final RTextView pricePerDayText;

  @NonNull
  public final TextView unitRmbText;

  private ItemAutoRenewMealBinding(@NonNull ShadowLayout rootView,
      @NonNull RLinearLayout autoRenewLayout, @NonNull TextView autoRenewMealText,
      @NonNull TextView originalPriceText, @NonNull TextView priceText,
      @NonNull RTextView pricePerDayText, @NonNull TextView unitRmbText) {
    this.rootView = rootView;
    this.autoRenewLayout = autoRenewLayout;
    this.autoRenewMealText = autoRenewMealText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.pricePerDayText = pricePerDayText;
    this.unitRmbText = unitRmbText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoRenewMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoRenewMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_auto_renew_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoRenewMealBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      // Checking starts with ll_auto_renew. Example: if tv_price is absent, the first three
      // lookups pass, the message names "tvPrice", and tv_price_per_day and tv_unit_rmb are never
      // looked up.
      missingId = "llAutoRenew";
      RLinearLayout autoRenewLayout = rootView.findViewById(R.id.ll_auto_renew);
      if (autoRenewLayout == null) {
        break missingId;
      }

      missingId = "tvAutoRenewMeal";
      TextView autoRenewMealText = rootView.findViewById(R.id.tv_auto_renew_meal);
      if (autoRenewMealText == null) {
        break missingId;
      }

      missingId = "tvOriginalPrice";
      TextView originalPriceText = rootView.findViewById(R.id.tv_original_price);
      if (originalPriceText == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView priceText = rootView.findViewById(R.id.tv_price);
      if (priceText == null) {
        break missingId;
      }

      missingId = "tvPricePerDay";
      RTextView pricePerDayText = rootView.findViewById(R.id.tv_price_per_day);
      if (pricePerDayText == null) {
        break missingId;
      }

      missingId = "tvUnitRmb";
      TextView unitRmbText = rootView.findViewById(R.id.tv_unit_rmb);
      if (unitRmbText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a ShadowLayout
      // throws a ClassCastException here, not a missing-view error.
      return new ItemAutoRenewMealBinding((ShadowLayout) rootView, autoRenewLayout,
          autoRenewMealText, originalPriceText, priceText, pricePerDayText, unitRmbText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
