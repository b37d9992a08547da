/*
 * Holds typed references to the device-management screen, whose root is a RelativeLayout with
 * eleven required child views: a check box, an edit text, an icon, a bottom bar, a progress
 * container, a RecyclerView, a shadow container, a toolbar and three text views. Both inflate
 * overloads end in bind. bind resolves every child by resource id in a fixed order and calls the
 * private constructor only when all of them were found. The instance keeps no state beyond these
 * final references, and getRoot returns the root it was bound to.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.progress.progressactivity.ProgressFrameLayout;
import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * Field names differ from the layout ids, for example checkAllBox comes from R.id.cb_check_all, so
 * look up a view by its id name when editing the layout.
 */
public final class ActDeviceManageBinding implements ViewBinding {
  @NonNull
  public final RCheckBox checkAllBox;

  @NonNull
  public final REditText searchEdit;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ProgressFrameLayout progressLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView batchModifyNotesText;

  @NonNull
  public final RTextView copyDeviceIdText;

  @NonNull
  public final TextView defaultNumText;

  /**
   * Private, so callers reach the root only through getRoot, whose return type is narrowed from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup.
   */
  private ActDeviceManageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RCheckBox checkAllBox, @NonNull REditText searchEdit, @NonNull ImageView sortIcon,
      @NonNull LinearLayout bottomLayout, @NonNull ProgressFrameLayout progressLayout,
      @NonNull RecyclerView deviceList, @NonNull ShadowLayout shadowLayout,
      @NonNull Toolbar toolbar, @NonNull RTextView batchModifyNotesText,
      @NonNull RTextView copyDeviceIdText, @NonNull TextView defaultNumText) {
    this.rootLayout = rootLayout;
    this.checkAllBox = checkAllBox;
    this.searchEdit = searchEdit;
    this.sortIcon = sortIcon;
    this.bottomLayout = bottomLayout;
    this.progressLayout = progressLayout;
    this.deviceList = deviceList;
    this.shadowLayout = shadowLayout;
    this.toolbar = toolbar;
    this.batchModifyNotesText = batchModifyNotesText;
    this.copyDeviceIdText = copyDeviceIdText;
    this.defaultNumText = defaultNumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no parent layout params, which suits passing
    // getRoot to Activity.setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply the root's layout params, but attachment is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.act_device_manage, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Holds the camelCase form of the id under check, such as "cbCheckAll" for R.id.cb_check_all,
    // rather than the Java field name.
    String missingId;
    // Any break jumps past the return to the throw. For example, if et_search is absent, the
    // lookups stop there and the message reads "Missing required view with ID: etSearch".
    missingId: {
      id = R.id.cb_check_all;
      missingId = "cbCheckAll";
      RCheckBox checkAllBox = (RCheckBox) rootView.findViewById(id);
      if (checkAllBox == null) {
        break missingId;
      }

      id = R.id.et_search;
      missingId = "etSearch";
      REditText searchEdit = (REditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      missingId = "ivSort";
      ImageView sortIcon = (ImageView) rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      missingId = "progressLayout";
      ProgressFrameLayout progressLayout = (ProgressFrameLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rcy_device;
      missingId = "rcyDevice";
      RecyclerView deviceList = (RecyclerView) rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.shadow;
      missingId = "shadow";
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batch_modify_notes;
      missingId = "tvBatchModifyNotes";
      RTextView batchModifyNotesText = (RTextView) rootView.findViewById(id);
      if (batchModifyNotesText == null) {
        break missingId;
      }

      id = R.id.tv_copy_device_id;
      missingId = "tvCopyDeviceId";
      RTextView copyDeviceIdText = (RTextView) rootView.findViewById(id);
      if (copyDeviceIdText == null) {
        break missingId;
      }

      id = R.id.tv_default_num;
      missingId = "tvDefaultNum";
      TextView defaultNumText = (TextView) rootView.findViewById(id);
      if (defaultNumText == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's RelativeLayout root; any other view type raises
      // ClassCastException.
      return new ActDeviceManageBinding((RelativeLayout) rootView, checkAllBox, searchEdit,
          sortIcon, bottomLayout, progressLayout, deviceList, shadowLayout, toolbar,
          batchModifyNotesText, copyDeviceIdText, defaultNumText);
    }
    // Reached only through a break, so missingId always names the first view that could not be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
