/*
 * Binds the purchase_item_tab layout, whose root is itself a TextView, exposing that text view as
 * tvTitle. inflate builds the view and bind resolves tvTitle from it.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;

public final class PurchaseItemTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private PurchaseItemTabBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the new root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.purchase_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemTabBinding bind(@NonNull View rootView) {
    // A TextView has no children, so findViewById can only match the root itself. The lookup
    // succeeds only when the root carries the tv_title id, and then tvTitle and getRoot() return
    // the same view.
    int id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }

    // The cast requires the root to be a TextView; any other type throws ClassCastException.
    return new PurchaseItemTabBinding((TextView) rootView, tvTitle);
  }
}
