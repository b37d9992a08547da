/*
 * Wraps the device-search pop-up layout in a holder of typed view references. inflate builds
 * yun_phone_pop_search_device and hands the root to bind. bind resolves eight required children,
 * among them the input field, the search-history flow layout and its container, and the search and
 * cancel controls. The result exposes them as final fields next to getRoot.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds only views found under one root. The private constructor leaves bind as the single way in,
 * so every reference is a non-null view from that tree.
 */
public final class YunPhonePopSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootLayout;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final TagFlowLayout flSearchHistory;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final RLinearLayout llInput;

  @NonNull
  public final RLinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlSearchHistory;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final RTextView tvSearch;

  private YunPhonePopSearchDeviceBinding(@NonNull RLinearLayout rootLayout,
      @NonNull ClearEditText etInput, @NonNull TagFlowLayout flSearchHistory,
      @NonNull ImageView ivDeleteHistory, @NonNull RLinearLayout llInput,
      @NonNull RLinearLayout llRoot, @NonNull RelativeLayout rlSearchHistory,
      @NonNull TextView tvCancelSearch, @NonNull RTextView tvSearch) {
    this.rootLayout = rootLayout;
    this.etInput = etInput;
    this.flSearchHistory = flSearchHistory;
    this.ivDeleteHistory = ivDeleteHistory;
    this.llInput = llInput;
    this.llRoot = llRoot;
    this.rlSearchHistory = rlSearchHistory;
    this.tvCancelSearch = tvCancelSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static YunPhonePopSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to produce params for, so
    // params are settled only when the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhonePopSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent; attaching, when asked, is
    // done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.yun_phone_pop_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhonePopSearchDeviceBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    String missingId;
    // Lookups run in alphabetical order of field names, not layout order. If both ll_input and
    // tv_search are missing, the exception names llInput and nothing further is checked.
    missingId: {
      missingId = "etInput";
      ClearEditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "flSearchHistory";
      TagFlowLayout flSearchHistory = rootView.findViewById(R.id.fl_search_history);
      if (flSearchHistory == null) {
        break missingId;
      }

      missingId = "ivDeleteHistory";
      ImageView ivDeleteHistory = rootView.findViewById(R.id.iv_delete_history);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      missingId = "llInput";
      RLinearLayout llInput = rootView.findViewById(R.id.ll_input);
      if (llInput == null) {
        break missingId;
      }

      missingId = "llRoot";
      // Resolved by id like the others. findViewById also tests rootView itself, so this succeeds
      // whether ll_root sits on the root or on a descendant.
      RLinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "rlSearchHistory";
      RelativeLayout rlSearchHistory = rootView.findViewById(R.id.rl_search_history);
      if (rlSearchHistory == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      missingId = "tvSearch";
      RTextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the root is an RLinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new YunPhonePopSearchDeviceBinding((RLinearLayout) rootView, etInput, flSearchHistory,
          ivDeleteHistory, llInput, llRoot, rlSearchHistory, tvCancelSearch, tvSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
