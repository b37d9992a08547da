/*
 * Binds a permission settings popup whose RRelativeLayout root holds a title, a content text, a
 * content image, an rlContent RRelativeLayout, a bottom LinearLayout, and left and right
 * RTextViews. Both inflate overloads end in bind. bind resolves these seven children in field
 * order and returns a fully populated binding, or throws NullPointerException naming the first
 * absent ID.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class CommonSettingPermissionPopupBinding implements ViewBinding {
   @NonNull
   private final RRelativeLayout rootView;

   @NonNull
   public final LinearLayout bottom;

   @NonNull
   public final RTextView btnLeft;

   @NonNull
   public final RTextView btnRight;

   @NonNull
   public final ImageView imageContent;

   /**
    * A nested RRelativeLayout of the same widget type as the root, exposed separately from
    * getRoot.
    */
   @NonNull
   public final RRelativeLayout rlContent;

   @NonNull
   public final TextView tvContent;

   @NonNull
   public final TextView tvTitle;

   /**
    * Takes views that bind has already checked; nothing here checks them again for null.
    */
   private CommonSettingPermissionPopupBinding(@NonNull RRelativeLayout rootView,
       @NonNull LinearLayout bottom, @NonNull RTextView btnLeft, @NonNull RTextView btnRight,
       @NonNull ImageView imageContent, @NonNull RRelativeLayout rlContent,
       @NonNull TextView tvContent, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.bottom = bottom;
      this.btnLeft = btnLeft;
      this.btnRight = btnRight;
      this.imageContent = imageContent;
      this.rlContent = rlContent;
      this.tvContent = tvContent;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public RRelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CommonSettingPermissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflate(inflater, null, false): the tree is created detached and without parent
      // layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CommonSettingPermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so the inflater returns the layout's own root rather
      // than the parent. The conditional addView below then does the attaching and needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.common_setting_permission_popup, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static CommonSettingPermissionPopupBinding bind(@NonNull View rootView) {
      String missingId;
      // Any null lookup stores its field name and breaks to the single throw. For example, if only
      // rl_content is absent, bottom through image_content pass, missingId becomes rlContent, and
      // tv_content and tv_title are never searched.
      missingId: {
        LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.bottom);
        if (bottom == null) {
          missingId = "bottom";
          break missingId;
        }

        RTextView btnLeft = (RTextView) rootView.findViewById(R.id.btn_left);
        if (btnLeft == null) {
          missingId = "btnLeft";
          break missingId;
        }

        RTextView btnRight = (RTextView) rootView.findViewById(R.id.btn_right);
        if (btnRight == null) {
          missingId = "btnRight";
          break missingId;
        }

        ImageView imageContent = (ImageView) rootView.findViewById(R.id.image_content);
        if (imageContent == null) {
          missingId = "imageContent";
          break missingId;
        }

        RRelativeLayout rlContent = (RRelativeLayout) rootView.findViewById(R.id.rl_content);
        if (rlContent == null) {
          missingId = "rlContent";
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

        // The cast requires the bound root to be an RRelativeLayout, matching the return type of
        // getRoot.
        return new CommonSettingPermissionPopupBinding((RRelativeLayout) rootView, bottom, btnLeft,
            btnRight, imageContent, rlContent, tvContent, tvTitle);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
