/*
 * Binds an input dialog layout rooted at an RLinearLayout: a ClearEditText, an input layout, a
 * close icon, cancel and confirm views, and message and title texts. Instances come from inflate,
 * which forwards the freshly inflated root to bind, or from bind alone on an existing view. bind
 * resolves all seven children by id before constructing, so each public field is non-null.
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

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class EditDialogBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Bound from et_input; bind reports it as "etInput" when it is absent.
   */
  @NonNull
  public final ClearEditText inputText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Also an RLinearLayout, the same class as the root, but found by its own id ll_input.
   */
  @NonNull
  public final RLinearLayout inputLayout;

  @NonNull
  public final RTextView cancelView;

  @NonNull
  public final RTextView confirmView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView titleText;

  private EditDialogBinding(@NonNull RLinearLayout rootView, @NonNull ClearEditText inputText,
      @NonNull ImageView closeIcon, @NonNull RLinearLayout inputLayout,
      @NonNull RTextView cancelView, @NonNull RTextView confirmView, @NonNull TextView msgText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.closeIcon = closeIcon;
    this.inputLayout = inputLayout;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.msgText = msgText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    // Returns the root as RLinearLayout, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root that bind casts. parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.edit_dialog, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // The edit text is checked first, so a layout lacking both et_input and tv_title throws
      // "Missing required view with ID: etInput".
      id = R.id.et_input;
      ClearEditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        missingId = "etInput";
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.ll_input;
      RLinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        missingId = "llInput";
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

      id = R.id.tv_msg;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        missingId = "tvMsg";
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not an RLinearLayout.
      return new EditDialogBinding((RLinearLayout) rootView, inputText, closeIcon, inputLayout,
          cancelView, confirmView, msgText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
