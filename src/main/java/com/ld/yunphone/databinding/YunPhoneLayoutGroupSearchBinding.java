/*
 * Binds the group search bar layout. inflate creates the RLinearLayout root and calls bind, which
 * finds the ClearEditText input and the RLinearLayout that wraps it. Both views are required. The
 * first one missing is named in a NullPointerException, and no binding is created.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class YunPhoneLayoutGroupSearchBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final RLinearLayout searchInputLayout;

  private YunPhoneLayoutGroupSearchBinding(@NonNull RLinearLayout rootView,
      @NonNull ClearEditText searchInput, @NonNull RLinearLayout searchInputLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneLayoutGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneLayoutGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params. Adding to the
    // parent is done below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.yun_phone_layout_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneLayoutGroupSearchBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "etGroupSearch";
      // Assigning to ClearEditText means the layout must use that exact view class, or a subclass,
      // at et_group_search. A plain EditText there would throw a ClassCastException.
      ClearEditText searchInput = rootView.findViewById(R.id.et_group_search);
      if (searchInput == null) {
        break missingId;
      }

      missingId = "llGroupSearchInput";
      RLinearLayout searchInputLayout = rootView.findViewById(R.id.ll_group_search_input);
      if (searchInputLayout == null) {
        break missingId;
      }

      // The root and searchInputLayout are both RLinearLayout, but they are separate fields. If
      // the root itself had ID ll_group_search_input, both would hold the same view.
      return new YunPhoneLayoutGroupSearchBinding((RLinearLayout) rootView, searchInput,
          searchInputLayout);
    }
    // If et_group_search is missing, the message names "etGroupSearch", and the wrapper lookup is
    // never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
