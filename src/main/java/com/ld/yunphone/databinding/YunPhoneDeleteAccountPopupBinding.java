/*
 * Gives typed access to the views of the yun_phone_delete_account_popup layout: a title, content
 * text, a check box, a close icon, and left and right buttons inside an RConstraintLayout root.
 * The inflate overloads build the tree and defer to bind. bind resolves each required child in a
 * fixed order and throws NullPointerException naming the first missing one, so no field of a
 * returned binding is null.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneDeleteAccountPopupBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView btnLeft;

  @NonNull
  public final RTextView btnRight;

  @NonNull
  public final RCheckBox checkBox;

  @NonNull
  public final ImageView igClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private YunPhoneDeleteAccountPopupBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView btnLeft, @NonNull RTextView btnRight, @NonNull RCheckBox checkBox,
      @NonNull ImageView igClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.checkBox = checkBox;
    this.igClose = igClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneDeleteAccountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneDeleteAccountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use it for layout params while the
    // returned view stays the layout root that bind casts. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.yun_phone_delete_account_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneDeleteAccountPopupBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break from the labeled block leaves it holding the
    // failing view's name for the exception below.
    missingId: {
      missingId = "btnLeft";
      RTextView btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "btnRight";
      RTextView btnRight = rootView.findViewById(R.id.btn_right);
      if (btnRight == null) {
        break missingId;
      }

      // The reported name is cbCheck, following the layout id cb_check, while the field is called
      // checkBox. A missing check box therefore yields a message ending in cbCheck.
      missingId = "cbCheck";
      RCheckBox checkBox = rootView.findViewById(R.id.cb_check);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "igClose";
      ImageView igClose = rootView.findViewById(R.id.ig_close);
      if (igClose == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be an RConstraintLayout; any
      // other root type throws ClassCastException here.
      return new YunPhoneDeleteAccountPopupBinding((RConstraintLayout) rootView, btnLeft, btnRight,
          checkBox, igClose, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
