/*
 * Gives typed access to the views of the dialog_sync_end_operation layout: an RRelativeLayout root
 * holding a close icon, a title, content text and two RTextView buttons. inflate inflates the
 * layout and calls bind on the result. bind checks each view in a fixed order, so any returned
 * holder has all five children, and a missing one produces a NullPointerException naming it.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSyncEndOperationBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional, and tvCancel/tvConfirm and tvContent/tvTitle are pairs of the same
   * type, so swapping a pair still compiles but binds the wrong views.
   */
  private DialogSyncEndOperationBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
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
  public static DialogSyncEndOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncEndOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the return value as the layout root rather than the parent; attaching, if
    // wanted, happens through addView afterwards.
    View root = inflater.inflate(R.layout.dialog_sync_end_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncEndOperationBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // The lookup covers rootView and its descendants only, so the same IDs in other dialogs on
      // screen are not picked up.
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView has to be an RRelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogSyncEndOperationBinding((RRelativeLayout) rootView, ivClose, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    // Names just the first missing view; if iv_close and tv_content are both absent, the message
    // ends with "ivClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
