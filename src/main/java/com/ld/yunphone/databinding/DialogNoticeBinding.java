/*
 * Binds the dialog_notice layout, whose root is a ConstraintLayout, to two typed fields: an
 * ImageView and an RImageView. inflate builds the tree and passes it to bind, which looks up both
 * views and either returns the holder or throws, naming the one that is missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RImageView;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RImageView img;

  private DialogNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull RImageView img) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, so the returned view is the layout root; addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img;
      missingId = "img";
      // img must be an RImageView in the layout; a plain ImageView under this ID would make the
      // assignment throw ClassCastException.
      RImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new DialogNoticeBinding((ConstraintLayout) rootView, cancel, img);
    }
    // Reached only when cancel or img is absent; cancel is checked first, so it is the one named
    // when both are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
