/*
 * Wraps the dialog_authorize_add_time layout, whose root is an RRelativeLayout, in a holder with
 * typed fields for an EditText input, its container, a title and two RTextView actions. inflate
 * builds the tree and passes it to bind. bind verifies that every view is present before
 * constructing the holder, so callers can use any field without null checks.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAuthorizeAddTimeBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RLinearLayout llInput;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogAuthorizeAddTimeBinding(@NonNull RRelativeLayout rootView,
      @NonNull EditText etInput, @NonNull RLinearLayout llInput, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llInput = llInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizeAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizeAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself; the
    // attachToParent flag is honoured by the addView call below instead.
    View root = inflater.inflate(R.layout.dialog_authorize_add_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizeAddTimeBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // The declared types must match the layout: if et_input is bound to something that is not an
      // EditText, this assignment throws ClassCastException.
      id = R.id.et_input;
      missingId = "etInput";
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_input;
      missingId = "llInput";
      RLinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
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

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RRelativeLayout, so bind only accepts a view of that type.
      return new DialogAuthorizeAddTimeBinding((RRelativeLayout) rootView, etInput, llInput,
          tvCancel, tvConfirm, tvTitle);
    }
    // Only the first absent view is named; if tv_cancel and tv_title are both missing, the message
    // ends with "tvCancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
