/*
 * Binds the layout_comment_input layout: a RelativeLayout root holding an EditText, an ImageView
 * and a nested RelativeLayout, exposed as commentInput, icon and commentaryLayout. inflate builds
 * the tree and bind resolves the three children before constructing the binding, which keeps only
 * references to those views.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;

public final class LayoutCommentInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout commentaryLayout;

  private LayoutCommentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText commentInput, @NonNull ImageView icon,
      @NonNull RelativeLayout commentaryLayout) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.icon = icon;
    this.commentaryLayout = commentaryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is named in the error.
    String missingId;
    // Field names here differ from the ids, and the error messages follow the ids. A missing
    // et_commentary is reported as "etCommentary", not commentInput, so search the layout for that
    // form.
    missingId: {
      EditText commentInput = rootView.findViewById(R.id.et_commentary);
      if (commentInput == null) {
        missingId = "etCommentary";
        break missingId;
      }
      ImageView icon = rootView.findViewById(R.id.iv_ico);
      if (icon == null) {
        missingId = "ivIco";
        break missingId;
      }
      // commentaryLayout is a separate RelativeLayout found under the root by rl_commentary; if
      // the root itself carried that id, findViewById would return the root.
      RelativeLayout commentaryLayout = rootView.findViewById(R.id.rl_commentary);
      if (commentaryLayout == null) {
        missingId = "rlCommentary";
        break missingId;
      }
      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutCommentInputBinding((RelativeLayout) rootView, commentInput, icon,
          commentaryLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
