/*
 * Binds the views of a message dialog layout rooted at a RelativeLayout: close, game, no-more-show
 * and top icons, two layouts, a NumberProgressBar, content and ignore texts, and a see view. The
 * inflate methods inflate the layout and forward its root to bind. bind finds the ten children by
 * id in declaration order and throws on the first one missing. Only after all are found does the
 * private constructor store them, so the public fields are final and non-null for the life of the
 * instance.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.NumberProgressBar;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class DialogSysMsgNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Declared as RImageView, so the view with id iv_game must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RImageView gameIcon;

  @NonNull
  public final ImageView noMoreShowIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final LinearLayout noMoreShowLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Bound from id npb; the binding name reported when it is missing is "npb".
   */
  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView ignoreText;

  /**
   * Unlike contentText and ignoreText, this view is an RTextView, so the view under tv_see must be
   * of that class.
   */
  @NonNull
  public final RTextView seeText;

  private DialogSysMsgNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RImageView gameIcon, @NonNull ImageView noMoreShowIcon, @NonNull ImageView topIcon,
      @NonNull LinearLayout noMoreShowLayout, @NonNull LinearLayout topLayout,
      @NonNull NumberProgressBar progressBar, @NonNull TextView contentText,
      @NonNull TextView ignoreText, @NonNull RTextView seeText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.gameIcon = gameIcon;
    this.noMoreShowIcon = noMoreShowIcon;
    this.topIcon = topIcon;
    this.noMoreShowLayout = noMoreShowLayout;
    this.topLayout = topLayout;
    this.progressBar = progressBar;
    this.contentText = contentText;
    this.ignoreText = ignoreText;
    this.seeText = seeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogSysMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root without layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSysMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind requires; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_sys_msg_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSysMsgNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.iv_game;
      RImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        missingId = "ivGame";
        break missingId;
      }

      id = R.id.iv_no_more_show;
      ImageView noMoreShowIcon = rootView.findViewById(id);
      if (noMoreShowIcon == null) {
        missingId = "ivNoMoreShow";
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        missingId = "ivTop";
        break missingId;
      }

      id = R.id.ll_no_more_show;
      LinearLayout noMoreShowLayout = rootView.findViewById(id);
      if (noMoreShowLayout == null) {
        missingId = "llNoMoreShow";
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        missingId = "llTop";
        break missingId;
      }

      id = R.id.npb;
      // The generic findViewById casts to NumberProgressBar on assignment. A view of another class
      // under npb therefore fails with ClassCastException rather than the missing-view error.
      NumberProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "npb";
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView ignoreText = rootView.findViewById(id);
      if (ignoreText == null) {
        missingId = "tvIgnore";
        break missingId;
      }

      id = R.id.tv_see;
      RTextView seeText = rootView.findViewById(id);
      if (seeText == null) {
        missingId = "tvSee";
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new DialogSysMsgNewBinding((RelativeLayout) rootView, closeIcon, gameIcon,
          noMoreShowIcon, topIcon, noMoreShowLayout, topLayout, progressBar, contentText,
          ignoreText, seeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
