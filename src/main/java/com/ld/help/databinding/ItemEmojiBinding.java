/*
 * Binds the item_emoji layout: a ConstraintLayout root holding one TextView, which the binding
 * exposes as emojiText. inflate builds the tree and bind finds that child, so the binding either
 * holds both views or is never created.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emojiText;

  private ItemEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // The field name differs from the id. The view comes from tv_emoji and the error message
    // reports it as "tvEmoji", so a failure points at the layout id, not at emojiText.
    TextView emojiText = rootView.findViewById(R.id.tv_emoji);
    if (emojiText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvEmoji"));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new ItemEmojiBinding((ConstraintLayout) rootView, emojiText);
  }
}
