/*
 * Gives typed access to the fourteen child views of the dialog_yun_left layout plus its
 * LinearLayout root. Instances come only from bind, reached directly or through the inflate
 * overloads, and bind resolves every child by id before the constructor runs. The fields are final
 * and set once, so a binding always points at the views of the single hierarchy it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogYunLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView checkPro;

  @NonNull
  public final RTextView exit;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RTextView keyboard;

  @NonNull
  public final RLinearLayout mode;

  @NonNull
  public final RTextView ms;

  @NonNull
  public final TextView note;

  @NonNull
  public final RecyclerView phoneRv;

  @NonNull
  public final RTextView restart;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final RTextView tvScan;

  @NonNull
  public final ImageView type;

  @NonNull
  public final RTextView upload;

  /**
   * The constructor does no lookups or checks; bind is the path that guarantees each argument is a
   * real view of the layout.
   */
  public DialogYunLeftBinding(@NonNull LinearLayout rootView, @NonNull RTextView checkPro,
      @NonNull RTextView exit, @NonNull ImageView ivArrow, @NonNull RTextView keyboard,
      @NonNull RLinearLayout mode, @NonNull RTextView ms, @NonNull TextView note,
      @NonNull RecyclerView phoneRv, @NonNull RTextView restart, @NonNull TextView tvId,
      @NonNull TextView tvMode, @NonNull RTextView tvScan, @NonNull ImageView type,
      @NonNull RTextView upload) {
    this.rootView = rootView;
    this.checkPro = checkPro;
    this.exit = exit;
    this.ivArrow = ivArrow;
    this.keyboard = keyboard;
    this.mode = mode;
    this.ms = ms;
    this.note = note;
    this.phoneRv = phoneRv;
    this.restart = restart;
    this.tvId = tvId;
    this.tvMode = tvMode;
    this.tvScan = tvScan;
    this.type = type;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYunLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params; a caller that needs them
    // should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYunLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done manually below, and
    // that step dereferences parent, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_yun_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYunLeftBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message.
    String name;
    // The fourteen lookups run in field order, and the first null breaks out of the block. Because
    // name is set before each lookup, the message names exactly that view. For example, if
    // check_pro, exit and iv_arrow are found but keyboard is not, the exception reads "Missing
    // required view with ID: keyboard", and the ten later ids are never looked up.
    missingId: {
      name = "checkPro";
      RTextView checkPro = rootView.findViewById(R.id.check_pro);
      if (checkPro == null) {
        break missingId;
      }

      name = "exit";
      RTextView exit = rootView.findViewById(R.id.exit);
      if (exit == null) {
        break missingId;
      }

      name = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      name = "keyboard";
      RTextView keyboard = rootView.findViewById(R.id.keyboard);
      if (keyboard == null) {
        break missingId;
      }

      name = "mode";
      // The lookup is typed as RLinearLayout, so the view with id mode must be that type (or a
      // subclass); a plain LinearLayout there would fail the assignment with a ClassCastException.
      RLinearLayout mode = rootView.findViewById(R.id.mode);
      if (mode == null) {
        break missingId;
      }

      name = "ms";
      RTextView ms = rootView.findViewById(R.id.ms);
      if (ms == null) {
        break missingId;
      }

      name = "note";
      TextView note = rootView.findViewById(R.id.note);
      if (note == null) {
        break missingId;
      }

      name = "phoneRv";
      RecyclerView phoneRv = rootView.findViewById(R.id.phone_rv);
      if (phoneRv == null) {
        break missingId;
      }

      name = "restart";
      RTextView restart = rootView.findViewById(R.id.restart);
      if (restart == null) {
        break missingId;
      }

      name = "tvId";
      TextView tvId = rootView.findViewById(R.id.tv_id);
      if (tvId == null) {
        break missingId;
      }

      name = "tvMode";
      TextView tvMode = rootView.findViewById(R.id.tv_mode);
      if (tvMode == null) {
        break missingId;
      }

      name = "tvScan";
      RTextView tvScan = rootView.findViewById(R.id.tv_scan);
      if (tvScan == null) {
        break missingId;
      }

      name = "type";
      ImageView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      name = "upload";
      RTextView upload = rootView.findViewById(R.id.upload);
      if (upload == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded. The cast requires rootView to be a
      // LinearLayout, matching the root type that getRoot declares.
      return new DialogYunLeftBinding((LinearLayout) rootView, checkPro, exit, ivArrow, keyboard,
          mode, ms, note, phoneRv, restart, tvId, tvMode, tvScan, type, upload);
    }
    // NullPointerException is used as the signal for a missing view, so callers cannot tell it
    // apart from other null failures by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
