/*
 * Holds typed references to the seven child views of a dialog layout: a check box, a close icon, a
 * button row with cancel and confirm views, and content and title texts. An instance comes either
 * from inflate, which inflates the layout and passes its root to bind, or from bind on an existing
 * view. bind finds each child by id before calling the private constructor, so every public field
 * is non-null once an instance exists. The root must be an RRelativeLayout.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSyncMasterDeviceBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * Bound from cb_suppress_prompt. The field name differs from the binding name "cbSuppressPrompt"
   * that bind reports when the view is missing.
   */
  @NonNull
  public final RCheckBox checkBox;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RTextView cancelView;

  @NonNull
  public final RTextView confirmView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogSyncMasterDeviceBinding(@NonNull RRelativeLayout rootView,
      @NonNull RCheckBox checkBox, @NonNull ImageView closeIcon,
      @NonNull LinearLayout buttonLayout, @NonNull RTextView cancelView,
      @NonNull RTextView confirmView, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeIcon = closeIcon;
    this.buttonLayout = buttonLayout;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    // Typed as RRelativeLayout rather than View, so callers can use that class directly.
    return rootView;
  }

  @NonNull
  public static DialogSyncMasterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncMasterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root, which bind expects.
    // When a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_sync_master_device, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncMasterDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // The check box is looked up first, so a layout missing both it and tv_title fails with
      // "Missing required view with ID: cbSuppressPrompt".
      id = R.id.cb_suppress_prompt;
      RCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        missingId = "cbSuppressPrompt";
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        missingId = "llButton";
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        missingId = "tvCancel";
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        missingId = "tvConfirm";
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException, even after all seven
      // lookups have passed.
      return new DialogSyncMasterDeviceBinding((RRelativeLayout) rootView, checkBox, closeIcon,
          buttonLayout, cancelView, confirmView, contentText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
