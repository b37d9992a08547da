/*
 * Binds a share popup with a title and three RTextView share targets, rtQqFriends, rtWechatFriends
 * and rtWechatMoments, under a ConstraintLayout root. inflate builds the tree from
 * common_share_popup and hands its root to bind. bind looks up the four children in order and
 * returns a binding only when every one of them is found.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RTextView;

public final class CommonSharePopupBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RTextView rtQqFriends;

   @NonNull
   public final RTextView rtWechatFriends;

   @NonNull
   public final RTextView rtWechatMoments;

   @NonNull
   public final TextView tvTitle;

   private CommonSharePopupBinding(@NonNull ConstraintLayout rootView,
       @NonNull RTextView rtQqFriends, @NonNull RTextView rtWechatFriends,
       @NonNull RTextView rtWechatMoments, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.rtQqFriends = rtQqFriends;
      this.rtWechatFriends = rtWechatFriends;
      this.rtWechatMoments = rtWechatMoments;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CommonSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
      // Yields a detached root with no parent layout params; the caller decides where getRoot
      // goes.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CommonSharePopupBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Parent supplies only layout params here. The addView below attaches the root when
      // requested and throws NullPointerException if attachToParent is true but parent is null.
      View root = inflater.inflate(R.layout.common_share_popup, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static CommonSharePopupBinding bind(@NonNull View rootView) {
      String missingId;
      // Each null lookup jumps to the throw with that field's name. With rt_qq_friends found and
      // rt_wechat_friends absent, the message ends in rtWechatFriends and the later IDs are not
      // checked.
      missingId: {
        RTextView rtQqFriends = (RTextView) rootView.findViewById(R.id.rt_qq_friends);
        if (rtQqFriends == null) {
          missingId = "rtQqFriends";
          break missingId;
        }

        RTextView rtWechatFriends = (RTextView) rootView.findViewById(R.id.rt_wechat_friends);
        if (rtWechatFriends == null) {
          missingId = "rtWechatFriends";
          break missingId;
        }

        RTextView rtWechatMoments = (RTextView) rootView.findViewById(R.id.rt_wechat_moments);
        if (rtWechatMoments == null) {
          missingId = "rtWechatMoments";
          break missingId;
        }

        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
          missingId = "tvTitle";
          break missingId;
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new CommonSharePopupBinding((ConstraintLayout) rootView, rtQqFriends,
            rtWechatFriends, rtWechatMoments, tvTitle);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
