/*
 * Collects the views of the common_dialog_select layout into final fields: an RRelativeLayout root
 * and six children, including a nested RRelativeLayout and two RTextViews. Inflation always routes
 * through bind, which searches the tree by id and checks each result before moving on. The binding
 * is constructed only after every lookup has succeeded. getRoot hands back the root with its
 * RRelativeLayout type.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class CommonDialogSelectBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final RRelativeLayout rlDialog;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogSelectBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivContent, @NonNull RRelativeLayout rlDialog, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.rlDialog = rlDialog;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that it returns the layout root rather than the
    // parent; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.common_dialog_select, parent, false);
    // A true attachToParent demands a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSelectBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        missingId = "ivContent";
        break missingId;
      }

      id = R.id.rl_dialog;
      // Stored apart from rootView; it equals rootView only if the root itself carries rl_dialog,
      // since findViewById also tests the view it is called on.
      RRelativeLayout rlDialog = rootView.findViewById(id);
      if (rlDialog == null) {
        missingId = "rlDialog";
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        missingId = "tvConfirm";
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      return new CommonDialogSelectBinding((RRelativeLayout) rootView, ivContent, rlDialog,
          tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // Only the first missing view is reported; if both tv_cancel and tv_confirm are absent, the
    // message names tvCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
