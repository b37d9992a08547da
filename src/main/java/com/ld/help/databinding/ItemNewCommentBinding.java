/*
 * Binds the item_new_comment layout, a LinearLayout row with eleven required children: four text
 * views (nickname, content, time, reply), four images, a nested RecyclerView, a divider and an
 * RRelativeLayout container. inflate builds the tree from that layout and passes its root to bind,
 * which resolves every child by id in a fixed order and then hands them all to the private
 * constructor. A binding therefore exists only when every child was found. Its fields never change
 * afterwards, so one instance stays tied to the tree it was built from.
 */
package com.ld.help.databinding;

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

import com.ld.help.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemNewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView commentIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgComment;

  /**
   * itemComment is a RecyclerView nested in the item; the binding only finds it and configures
   * nothing on it.
   */
  @NonNull
  public final RecyclerView itemComment;

  @NonNull
  public final ImageView ivCommentManager;

  /**
   * line is typed as a plain View, so any view class with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView reply;

  @NonNull
  public final RRelativeLayout rrlComment;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView zan;

  private ItemNewCommentBinding(@NonNull LinearLayout rootView, @NonNull RImageView commentIcon,
      @NonNull TextView content, @NonNull ImageView imgComment, @NonNull RecyclerView itemComment,
      @NonNull ImageView ivCommentManager, @NonNull View line, @NonNull TextView nickname,
      @NonNull TextView reply, @NonNull RRelativeLayout rrlComment, @NonNull TextView time,
      @NonNull ImageView zan) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.content = content;
    this.imgComment = imgComment;
    this.itemComment = itemComment;
    this.ivCommentManager = ivCommentManager;
    this.line = line;
    this.nickname = nickname;
    this.reply = reply;
    this.rrlComment = rrlComment;
    this.time = time;
    this.zan = zan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is named in the error.
    String missingId;
    // The eleven lookups follow the constructor's parameter order, so when several ids are missing
    // the earliest wins: with both img_comment and zan absent, the message ends in "imgComment".
    missingId: {
      RImageView commentIcon = rootView.findViewById(R.id.comment_icon);
      if (commentIcon == null) {
        missingId = "commentIcon";
        break missingId;
      }
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }
      ImageView imgComment = rootView.findViewById(R.id.img_comment);
      if (imgComment == null) {
        missingId = "imgComment";
        break missingId;
      }
      RecyclerView itemComment = rootView.findViewById(R.id.item_comment);
      if (itemComment == null) {
        missingId = "itemComment";
        break missingId;
      }
      ImageView ivCommentManager = rootView.findViewById(R.id.iv_comment_manager);
      if (ivCommentManager == null) {
        missingId = "ivCommentManager";
        break missingId;
      }
      // Generic ids such as line, content and time only need to exist somewhere under this root;
      // findViewById returns the first match it reaches in the tree.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missingId;
      }
      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        missingId = "nickname";
        break missingId;
      }
      TextView reply = rootView.findViewById(R.id.reply);
      if (reply == null) {
        missingId = "reply";
        break missingId;
      }
      RRelativeLayout rrlComment = rootView.findViewById(R.id.rrl_comment);
      if (rrlComment == null) {
        missingId = "rrlComment";
        break missingId;
      }
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        missingId = "time";
        break missingId;
      }
      ImageView zan = rootView.findViewById(R.id.zan);
      if (zan == null) {
        missingId = "zan";
        break missingId;
      }
      // Several arguments share a type (four TextViews and three ImageViews), so a reordered
      // argument list would still compile. The order must follow the constructor.
      return new ItemNewCommentBinding((LinearLayout) rootView, commentIcon, content, imgComment,
          itemComment, ivCommentManager, line, nickname, reply, rrlComment, time, zan);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
