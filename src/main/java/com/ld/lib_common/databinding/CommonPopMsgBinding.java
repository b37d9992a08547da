/*
 * Binds a message popup with a close ImageView, a title TextView, a content TextView and an
 * RTextView confirm control. inflate creates the view tree from common_pop_msg and passes its root
 * to bind. bind looks up the four children in order and builds the binding only when all of them
 * exist; otherwise it throws NullPointerException naming the first missing field.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class CommonPopMsgBinding implements ViewBinding {
   @NonNull
   private final RLinearLayout rootView;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final RTextView tvConfirm;

   @NonNull
   public final TextView tvContent;

   @NonNull
   public final TextView tvTitle;

   /**
    * Private, so every instance comes from bind, which guarantees that none of the fields is null.
    */
   private CommonPopMsgBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivClose,
       @NonNull RTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.tvConfirm = tvConfirm;
      this.tvContent = tvContent;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public RLinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CommonPopMsgBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CommonPopMsgBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is left to addView so the same path serves both the attached and the detached
      // case. Passing attachToParent as true with a null parent fails there with
      // NullPointerException.
      View root = inflater.inflate(R.layout.common_pop_msg, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static CommonPopMsgBinding bind(@NonNull View rootView) {
      String missingId;
      // Lookup order is ivClose, tvConfirm, tvContent, tvTitle. If both tv_confirm and tv_title
      // are absent, only tvConfirm is reported, because the first break ends the search.
      missingId: {
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        if (ivClose == null) {
          missingId = "ivClose";
          break missingId;
        }

        RTextView tvConfirm = (RTextView) rootView.findViewById(R.id.tv_confirm);
        if (tvConfirm == null) {
          missingId = "tvConfirm";
          break missingId;
        }

        TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
          missingId = "tvContent";
          break missingId;
        }

        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
          missingId = "tvTitle";
          break missingId;
        }

        return new CommonPopMsgBinding((RLinearLayout) rootView, ivClose, tvConfirm, tvContent,
            tvTitle);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
