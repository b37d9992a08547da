/*
 * Holds typed references to the emoji_panel layout: a dot container, an inner panel layout, error,
 * left-emoji and send TextViews, a plain view and a ViewPager, all under a RelativeLayout root.
 * inflate builds the layout and bind looks up each of the seven children by id, stopping at the
 * first one absent. Several fields use shorter names than their ids, and the error text follows
 * the id-based name. The pager is a ViewPager, so it accepts a PagerAdapter such as
 * EmojiPageAdapter.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ld.help.R;

public final class EmojiPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under ll_dot_container; a missing view is reported as llDotContainer, not
   * dotContainer.
   */
  @NonNull
  public final LinearLayout dotContainer;

  /**
   * A RelativeLayout nested inside the root, found under rl_emoji_panel.
   */
  @NonNull
  public final RelativeLayout emojiPanelLayout;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView leftEmoji;

  @NonNull
  public final TextView send;

  /**
   * Typed only as View, so any view class under v_emoji satisfies the lookup.
   */
  @NonNull
  public final View vEmoji;

  /**
   * A ViewPager from androidx.viewpager; a ViewPager2 under this id would fail the lookup with
   * ClassCastException.
   */
  @NonNull
  public final ViewPager vpEmoji;

  private EmojiPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotContainer, @NonNull RelativeLayout emojiPanelLayout,
      @NonNull TextView error, @NonNull TextView leftEmoji, @NonNull TextView send,
      @NonNull View vEmoji, @NonNull ViewPager vpEmoji) {
    this.rootView = rootView;
    this.dotContainer = dotContainer;
    this.emojiPanelLayout = emojiPanelLayout;
    this.error = error;
    this.leftEmoji = leftEmoji;
    this.send = send;
    this.vEmoji = vEmoji;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the panel root is returned; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.emoji_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPanelBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first view not found, used in the exception message
    String missingName;
    // Lookups run in the order the fields are listed; the first missing one sets missingName and
    // breaks to the throw.
    missingId: {
      id = R.id.ll_dot_container;
      missingName = "llDotContainer";
      LinearLayout dotContainer = rootView.findViewById(id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.rl_emoji_panel;
      missingName = "rlEmojiPanel";
      RelativeLayout emojiPanelLayout = rootView.findViewById(id);
      if (emojiPanelLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      missingName = "tvError";
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.tv_left_emoji;
      missingName = "tvLeftEmoji";
      TextView leftEmoji = rootView.findViewById(id);
      if (leftEmoji == null) {
        break missingId;
      }

      id = R.id.tv_send;
      missingName = "tvSend";
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.v_emoji;
      missingName = "vEmoji";
      View vEmoji = rootView.findViewById(id);
      if (vEmoji == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      missingName = "vpEmoji";
      ViewPager vpEmoji = rootView.findViewById(id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new EmojiPanelBinding((RelativeLayout) rootView, dotContainer, emojiPanelLayout,
          error, leftEmoji, send, vEmoji, vpEmoji);
    }
    // Reached only through a break, for example "Missing required view with ID: vpEmoji".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
