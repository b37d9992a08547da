/*
 * Binds the quantity list-item layout, whose root is a single RTextView, and exposes it through
 * getRoot and tvQuantity.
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

public final class YunPhoneQuantityAdapterBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvQuantity;

  private YunPhoneQuantityAdapterBinding(@NonNull RTextView rootView,
      @NonNull RTextView tvQuantity) {
    this.rootView = rootView;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneQuantityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneQuantityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and, when asked, attaches by addView so that the returned root is the
    // inflated text view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yun_phone_quantity_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneQuantityAdapterBinding bind(@NonNull View rootView) {
    // A text view has no children, so findViewById can match only the root itself. Success means
    // rootView carries tv_quantity and both fields hold the same view.
    RTextView tvQuantity = rootView.findViewById(R.id.tv_quantity);
    if (tvQuantity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvQuantity"));
    }
    return new YunPhoneQuantityAdapterBinding((RTextView) rootView, tvQuantity);
  }
}
