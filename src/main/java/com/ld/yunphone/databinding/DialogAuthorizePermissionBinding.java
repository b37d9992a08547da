/*
 * Provides typed fields for the nine child views of the dialog_authorize_permission layout: a
 * close icon, two SwitchCompat toggles, each with a label and content text, and two RTextView
 * buttons. inflate inflates the layout and delegates to bind. bind finds each view in a fixed
 * order and either returns the filled holder or throws, naming the first view it could not find.
 * The holder only references views; it sets no listeners or state on them.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAuthorizePermissionBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchCompat switchReplacePermission;

  @NonNull
  public final SwitchCompat switchResetPermission;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvReplacePermission;

  @NonNull
  public final TextView tvReplacePermissionContent;

  @NonNull
  public final TextView tvResetPermission;

  @NonNull
  public final TextView tvResetPermissionContent;

  /**
   * Arguments are positional, and several neighbours share a type (two SwitchCompat, four
   * TextView), so swapping two of them compiles but points a field at the wrong view.
   */
  private DialogAuthorizePermissionBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwitchCompat switchReplacePermission,
      @NonNull SwitchCompat switchResetPermission, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvReplacePermission,
      @NonNull TextView tvReplacePermissionContent, @NonNull TextView tvResetPermission,
      @NonNull TextView tvResetPermissionContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.switchReplacePermission = switchReplacePermission;
    this.switchResetPermission = switchResetPermission;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvReplacePermission = tvReplacePermission;
    this.tvReplacePermissionContent = tvReplacePermissionContent;
    this.tvResetPermission = tvResetPermission;
    this.tvResetPermissionContent = tvResetPermissionContent;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout's root rather than the parent; the parent
    // still supplies LayoutParams, and attaching is left to addView.
    View root = inflater.inflate(R.layout.dialog_authorize_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizePermissionBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // Each lookup searches only within rootView, so IDs such as iv_close that are also used by
      // other layouts do not clash with views elsewhere on screen.
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.switch_replace_permission;
      missingId = "switchReplacePermission";
      SwitchCompat switchReplacePermission = rootView.findViewById(id);
      if (switchReplacePermission == null) {
        break missingId;
      }

      id = R.id.switch_reset_permission;
      missingId = "switchResetPermission";
      SwitchCompat switchResetPermission = rootView.findViewById(id);
      if (switchResetPermission == null) {
        break missingId;
      }

      // tv_cancel and tv_confirm are typed as RTextView here; a plain TextView under those IDs
      // would make the assignment throw ClassCastException.
      id = R.id.tv_cancel;
      missingId = "tvCancel";
      RTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingId = "tvConfirm";
      RTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_replace_permission;
      missingId = "tvReplacePermission";
      TextView tvReplacePermission = rootView.findViewById(id);
      if (tvReplacePermission == null) {
        break missingId;
      }

      id = R.id.tv_replace_permission_content;
      missingId = "tvReplacePermissionContent";
      TextView tvReplacePermissionContent = rootView.findViewById(id);
      if (tvReplacePermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_reset_permission;
      missingId = "tvResetPermission";
      TextView tvResetPermission = rootView.findViewById(id);
      if (tvResetPermission == null) {
        break missingId;
      }

      id = R.id.tv_reset_permission_content;
      missingId = "tvResetPermissionContent";
      TextView tvResetPermissionContent = rootView.findViewById(id);
      if (tvResetPermissionContent == null) {
        break missingId;
      }

      // rootView must be an RRelativeLayout, otherwise this cast throws ClassCastException after
      // every lookup has succeeded.
      return new DialogAuthorizePermissionBinding((RRelativeLayout) rootView, ivClose,
          switchReplacePermission, switchResetPermission, tvCancel, tvConfirm, tvReplacePermission,
          tvReplacePermissionContent, tvResetPermission, tvResetPermissionContent);
    }
    // When more than one view is missing, the message names only the earliest in lookup order; for
    // example, missing both switches gives "Missing required view with ID:
    // switchReplacePermission".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
