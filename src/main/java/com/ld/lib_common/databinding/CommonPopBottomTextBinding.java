/*
 * Binds a bottom popup layout that holds a close ImageView, a title TextView and a content
 * RTextView, and exposes each one as a final field. Both inflate overloads end in bind. Callers
 * can also pass an already inflated root to bind directly. bind looks up every child by ID and
 * fails at once if one is absent, so a returned instance always has all three fields set.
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

public final class CommonPopBottomTextBinding implements ViewBinding {
   @NonNull
   private final RLinearLayout rootView;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final RTextView tvContent;

   @NonNull
   public final TextView tvTitle;

   private CommonPopBottomTextBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivClose,
       @NonNull RTextView tvContent, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.tvContent = tvContent;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public RLinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CommonPopBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CommonPopBottomTextBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater take layout params from parent
      // without attaching the view, so attaching is done separately below. When attachToParent is
      // true, parent must be non-null or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.common_pop_bottom_text, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CommonPopBottomTextBinding bind(@NonNull View rootView) {
      String missingId;
      // Each lookup that returns null records its field name and breaks out of this labeled block
      // to the throw. For example, with iv_close present and tv_content absent, the message ends
      // in tvContent and tv_title is never checked.
      missingId: {
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        if (ivClose == null) {
          missingId = "ivClose";
          break missingId;
        }

        RTextView tvContent = (RTextView) rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
          missingId = "tvContent";
          break missingId;
        }

        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
          missingId = "tvTitle";
          break missingId;
        }

        return new CommonPopBottomTextBinding((RLinearLayout) rootView, ivClose, tvContent,
            tvTitle);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
