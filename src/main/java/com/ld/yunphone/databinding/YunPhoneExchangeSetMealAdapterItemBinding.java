/*
 * Binds a layout whose root is itself an RTextView and which holds one more RTextView, tvSetMeal,
 * found by id. inflate produces the view and passes it to bind, which throws a
 * NullPointerException when that child is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneExchangeSetMealAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvSetMeal;

  /**
   * Holds the root and the looked-up child as separate references.
   */
  private YunPhoneExchangeSetMealAdapterItemBinding(@NonNull RTextView rootView,
      @NonNull RTextView tvSetMeal) {
    this.rootView = rootView;
    this.tvSetMeal = tvSetMeal;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneExchangeSetMealAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static YunPhoneExchangeSetMealAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_exchange_set_meal_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to check there is no labeled block, so the name goes straight into the
   * message. rootView must be an RTextView or the cast throws ClassCastException.
   */
  @NonNull
  public static YunPhoneExchangeSetMealAdapterItemBinding bind(@NonNull View rootView) {
    RTextView tvSetMeal = (RTextView) rootView.findViewById(R.id.tv_set_meal);
    if (tvSetMeal == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvSetMeal"));
    }

    return new YunPhoneExchangeSetMealAdapterItemBinding((RTextView) rootView, tvSetMeal);
  }
}
