/*
 * Binds a dialog layout rooted at a FrameLayout to five typed child references: a close icon, a
 * top icon, a content layout and two texts. inflate creates the views and passes the root to bind.
 * bind looks each child up by id and only then builds the instance, so all fields are set and
 * non-null.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class DialogSysMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView msgTopIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView seeText;

  private DialogSysMsgBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView msgTopIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentText, @NonNull TextView seeText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.msgTopIcon = msgTopIcon;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.seeText = seeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind casts.
    // Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_sys_msg, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSysMsgBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_msg_top;
      ImageView msgTopIcon = rootView.findViewById(id);
      if (msgTopIcon == null) {
        missingId = "ivMsgTop";
        break missingId;
      }

      // The binding name reported here is "lineContent", following the id line_content, while the
      // field is called contentLayout.
      id = R.id.line_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "lineContent";
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tv_see;
      TextView seeText = rootView.findViewById(id);
      if (seeText == null) {
        missingId = "tvSee";
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root throws ClassCastException,
      // not the missing-view NullPointerException.
      return new DialogSysMsgBinding((FrameLayout) rootView, closeIcon, msgTopIcon, contentLayout,
          contentText, seeText);
    }
    // Only a break reaches this line, so missingId is always assigned. When only tv_see is absent,
    // the message is "Missing required view with ID: tvSee".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
