/*
 * Binds the views of the activity_authorize_manage layout to typed final fields. The inflate
 * overloads inflate that layout and hand its root to bind, and bind can also be called on a root
 * the caller already has. bind checks eleven child views in a fixed order and throws on the first
 * one that is missing. Otherwise it builds an instance whose getRoot returns the top-level
 * RelativeLayout.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Built only through bind, since the constructor is private, so a held instance always has all
 * eleven views present.
 */
public final class ActivityAuthorizeManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox cbCheckAll;

  @NonNull
  public final REditText etSearch;

  @NonNull
  public final RecyclerView rcyAuthorizeDevices;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvAuthorizeAddTime;

  @NonNull
  public final RTextView tvAuthorizeFilter;

  @NonNull
  public final RTextView tvAuthorizeRecord;

  @NonNull
  public final RTextView tvAuthorizeReplacePolicy;

  @NonNull
  public final RTextView tvCancelAuthorize;

  /**
   * Stores references only. Null checks happen beforehand in bind.
   */
  private ActivityAuthorizeManageBinding(@NonNull RelativeLayout rootView,
      @NonNull RCheckBox cbCheckAll, @NonNull REditText etSearch,
      @NonNull RecyclerView rcyAuthorizeDevices, @NonNull SmartRefreshLayout refresh,
      @NonNull ShadowLayout shadow, @NonNull Toolbar toolbar,
      @NonNull RTextView tvAuthorizeAddTime, @NonNull RTextView tvAuthorizeFilter,
      @NonNull RTextView tvAuthorizeRecord, @NonNull RTextView tvAuthorizeReplacePolicy,
      @NonNull RTextView tvCancelAuthorize) {
    this.rootView = rootView;
    this.cbCheckAll = cbCheckAll;
    this.etSearch = etSearch;
    this.rcyAuthorizeDevices = rcyAuthorizeDevices;
    this.refresh = refresh;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.tvAuthorizeAddTime = tvAuthorizeAddTime;
    this.tvAuthorizeFilter = tvAuthorizeFilter;
    this.tvAuthorizeRecord = tvAuthorizeRecord;
    this.tvAuthorizeReplacePolicy = tvAuthorizeReplacePolicy;
    this.tvCancelAuthorize = tvCancelAuthorize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: no layout params are derived from a container, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind receives the right view
    // even when a parent is given. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_authorize_manage, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeManageBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report which view is missing.
    String missingId;
    // The first null lookup breaks to the throw below, so at most one missing view is ever
    // reported and the views after it are not searched.
    missing: {
      missingId = "cbCheckAll";
      RCheckBox cbCheckAll = (RCheckBox) rootView.findViewById(R.id.cb_check_all);
      if (cbCheckAll == null) {
        break missing;
      }

      missingId = "etSearch";
      REditText etSearch = (REditText) rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missing;
      }

      missingId = "rcyAuthorizeDevices";
      RecyclerView rcyAuthorizeDevices =
          (RecyclerView) rootView.findViewById(R.id.rcy_authorize_devices);
      if (rcyAuthorizeDevices == null) {
        break missing;
      }

      missingId = "refresh";
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missing;
      }

      missingId = "shadow";
      ShadowLayout shadow = (ShadowLayout) rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missing;
      }

      missingId = "toolbar";
      // This is the androidx appcompat Toolbar, so the cast fails with ClassCastException if the
      // layout declares the platform android.widget.Toolbar instead.
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      missingId = "tvAuthorizeAddTime";
      RTextView tvAuthorizeAddTime = (RTextView) rootView.findViewById(R.id.tv_authorize_add_time);
      if (tvAuthorizeAddTime == null) {
        break missing;
      }

      missingId = "tvAuthorizeFilter";
      RTextView tvAuthorizeFilter = (RTextView) rootView.findViewById(R.id.tv_authorize_filter);
      if (tvAuthorizeFilter == null) {
        break missing;
      }

      missingId = "tvAuthorizeRecord";
      RTextView tvAuthorizeRecord = (RTextView) rootView.findViewById(R.id.tv_authorize_record);
      if (tvAuthorizeRecord == null) {
        break missing;
      }

      missingId = "tvAuthorizeReplacePolicy";
      RTextView tvAuthorizeReplacePolicy =
          (RTextView) rootView.findViewById(R.id.tv_authorize_replace_policy);
      if (tvAuthorizeReplacePolicy == null) {
        break missing;
      }

      missingId = "tvCancelAuthorize";
      RTextView tvCancelAuthorize = (RTextView) rootView.findViewById(R.id.tv_cancel_authorize);
      if (tvCancelAuthorize == null) {
        break missing;
      }

      // Reached only when all eleven lookups succeed. rootView must be a RelativeLayout, or this
      // cast throws.
      return new ActivityAuthorizeManageBinding((RelativeLayout) rootView, cbCheckAll, etSearch,
          rcyAuthorizeDevices, refresh, shadow, toolbar, tvAuthorizeAddTime, tvAuthorizeFilter,
          tvAuthorizeRecord, tvAuthorizeReplacePolicy, tvCancelAuthorize);
    }
    // For example, if cbCheckAll and etSearch are found but the RecyclerView is not, the message
    // ends in rcyAuthorizeDevices.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
