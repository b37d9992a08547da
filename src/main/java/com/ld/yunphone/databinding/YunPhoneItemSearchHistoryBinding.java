/*
 * Binds the search-history item, a layout made of a single RTextView with no child views to look
 * up. inflate creates it and bind only checks and casts the root, so getRoot is the sole access to
 * the view.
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

public final class YunPhoneItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  private YunPhoneItemSearchHistoryBinding(@NonNull RTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemSearchHistoryBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with message "rootView". The other bindings
    // here would fail on the null only when calling findViewById.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without child lookups, the only requirement left is that the root is an RTextView. Otherwise
    // this cast throws.
    return new YunPhoneItemSearchHistoryBinding((RTextView) rootView);
  }
}
