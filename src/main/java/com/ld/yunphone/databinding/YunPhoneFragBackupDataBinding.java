/*
 * Binds a backup-data layout with a RelativeLayout root and seven child views, including a
 * progress wrapper, a refresh container with a list, an empty-state scroll view and a
 * create-backup area. inflate turns the layout resource into views and passes the root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.progress.progressactivity.ProgressRelativeLayout;
import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class YunPhoneFragBackupDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressRelativeLayout pgLayout;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SmartRefreshLayout rfRefresh;

  /**
   * Looked up by the id rl_create_backup; a failure reports "rlCreateBackup", not this field's
   * name.
   */
  @NonNull
  public final RelativeLayout createBackupLayout;

  @NonNull
  public final ShadowLayout shadow;

  /**
   * Looked up by sv_empty; a failure reports "svEmpty".
   */
  @NonNull
  public final NestedScrollView emptyScrollView;

  /**
   * Looked up by tv_create_backup; a failure reports "tvCreateBackup".
   */
  @NonNull
  public final RTextView createBackupText;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private YunPhoneFragBackupDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressRelativeLayout pgLayout, @NonNull RecyclerView rcyList,
      @NonNull SmartRefreshLayout rfRefresh, @NonNull RelativeLayout createBackupLayout,
      @NonNull ShadowLayout shadow, @NonNull NestedScrollView emptyScrollView,
      @NonNull RTextView createBackupText) {
    this.rootView = rootView;
    this.pgLayout = pgLayout;
    this.rcyList = rcyList;
    this.rfRefresh = rfRefresh;
    this.createBackupLayout = createBackupLayout;
    this.shadow = shadow;
    this.emptyScrollView = emptyScrollView;
    this.createBackupText = createBackupText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneFragBackupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater is told not to attach so that it
   * returns the layout's root, which bind expects, and addView then attaches it.
   */
  @NonNull
  public static YunPhoneFragBackupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_frag_backup_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast runs only after all seven lookups pass, so a wrong
   * root type surfaces as ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static YunPhoneFragBackupDataBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each break jumps past the return to the throw, with missingId naming the failed view.
    missingId: {
      missingId = "pgLayout";
      ProgressRelativeLayout pgLayout = (ProgressRelativeLayout) rootView.findViewById(R.id.pg_layout);
      if (pgLayout == null) {
        break missingId;
      }

      missingId = "rcyList";
      RecyclerView rcyList = (RecyclerView) rootView.findViewById(R.id.rcy_list);
      if (rcyList == null) {
        break missingId;
      }

      missingId = "rfRefresh";
      SmartRefreshLayout rfRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.rf_refresh);
      if (rfRefresh == null) {
        break missingId;
      }

      // For this lookup and the last two, the reported names follow the resource ids, not the
      // field names, so a missing rl_create_backup yields "Missing required view with ID:
      // rlCreateBackup".
      missingId = "rlCreateBackup";
      RelativeLayout createBackupLayout = (RelativeLayout) rootView.findViewById(R.id.rl_create_backup);
      if (createBackupLayout == null) {
        break missingId;
      }

      missingId = "shadow";
      ShadowLayout shadow = (ShadowLayout) rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      missingId = "svEmpty";
      NestedScrollView emptyScrollView = (NestedScrollView) rootView.findViewById(R.id.sv_empty);
      if (emptyScrollView == null) {
        break missingId;
      }

      missingId = "tvCreateBackup";
      RTextView createBackupText = (RTextView) rootView.findViewById(R.id.tv_create_backup);
      if (createBackupText == null) {
        break missingId;
      }

      return new YunPhoneFragBackupDataBinding((RelativeLayout) rootView, pgLayout, rcyList,
          rfRefresh, createBackupLayout, shadow, emptyScrollView, createBackupText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
