/*
 * Binds the dialog_close_web_game layout, whose RFrameLayout root holds a title, a hint, two
 * RoundTextView buttons, a spacer view and two nested layouts. inflate hands the new view to bind,
 * which looks up seven children in order and stops at the first missing one with a
 * NullPointerException naming it. The root is exposed twice: privately through getRoot and
 * publicly as rootLayout, both pointing at the same view.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.RoundTextView;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RFrameLayout;

public final class DialogCloseWebGameBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView hint;

  /**
   * Refers to the same object as rootView; bind sets it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final RFrameLayout rootLayout;

  /**
   * Typed as plain View, so a view of any class with the spaceView id satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final RoundTextView sureBtn;

  @NonNull
  public final TextView title;

  private DialogCloseWebGameBinding(@NonNull RFrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RoundTextView cancelBtn,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView hint,
      @NonNull RFrameLayout rootLayout, @NonNull View spaceView, @NonNull RoundTextView sureBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelBtn = cancelBtn;
    this.contentLayout = contentLayout;
    this.hint = hint;
    this.rootLayout = rootLayout;
    this.spaceView = spaceView;
    this.sureBtn = sureBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached through addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_close_web_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseWebGameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      RoundTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findViewById, so this step never breaks out of
      // the block; a root that is not an RFrameLayout throws ClassCastException here, before the
      // remaining lookups run.
      RFrameLayout rootLayout = (RFrameLayout) rootView;

      id = R.id.spaceView;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogCloseWebGameBinding((RFrameLayout) rootView, bottomLayout, cancelBtn,
          contentLayout, hint, rootLayout, spaceView, sureBtn, title);
    }
    // id holds whichever lookup failed; for example, it is R.id.spaceView when bottomLayout
    // through hint were all found but spaceView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
