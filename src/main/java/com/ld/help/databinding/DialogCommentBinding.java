/*
 * Holds a typed reference to the single required child of the dialog_comment layout, an
 * EmojeInputPanel, under a LinearLayout root. inflate builds the layout and bind finds the panel
 * by id, throwing if it is missing.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;
import com.ld.help.view.EmojeInputPanel;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns; the view must be the EmojeInputPanel class or the lookup fails
   * with ClassCastException.
   */
  @NonNull
  public final EmojeInputPanel emojiPanel;

  private DialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EmojeInputPanel emojiPanel) {
    this.rootView = rootView;
    this.emojiPanel = emojiPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog root.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first view not found, used in the exception message
    String missingName;
    missingId: {
      id = R.id.emoji_panel;
      missingName = "emojiPanel";
      EmojeInputPanel emojiPanel = rootView.findViewById(id);
      if (emojiPanel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogCommentBinding((LinearLayout) rootView, emojiPanel);
    }
    // Thrown only when the panel is absent, with the message naming emojiPanel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
