/*
 * Binds the permission_dialog layout, a RelativeLayout root with a content text and two
 * RoundTextView buttons, to typed fields. inflate builds the view tree and passes it to bind. bind
 * needs all three child ids present; otherwise it throws a NullPointerException naming the first
 * one missing, in the order cancel_btn, content_tv, sure_btn.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.RoundTextView;
import com.ld.gamemodel.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RoundTextView sureBtn;

  private PermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView cancelBtn, @NonNull TextView contentTv,
      @NonNull RoundTextView sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; attachment is the addView below,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the code after the block can turn it into a resource name for
    // the exception.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      RoundTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed in is not a RelativeLayout.
      return new PermissionDialogBinding((RelativeLayout) rootView, cancelBtn, contentTv, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
