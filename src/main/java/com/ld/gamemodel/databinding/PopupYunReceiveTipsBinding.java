/*
 * Binds the popup_yun_receive_tips layout to typed fields under an RConstraintLayout root. The
 * fields are a title and content text, cancel and confirm RTextView buttons, a close image, two
 * LinearLayout containers and an RView. Both inflate overloads route through bind, which looks up
 * the eight children in turn. bind stops at the first id it cannot find and throws a
 * NullPointerException with that id's resource name. Callers reach the views only through the
 * public final fields and getRoot.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class PopupYunReceiveTipsBinding implements ViewBinding {
  /**
   * getRoot returns this with the narrower RConstraintLayout type, so callers can use that class's
   * methods without casting.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView cancelBtn;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final RTextView sureBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView viewCheck;

  private PopupYunReceiveTipsBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView cancelBtn, @NonNull ImageView imageClose,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRemind, @NonNull RTextView sureBtn,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull RView viewCheck) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageClose = imageClose;
    this.llContainer = llContainer;
    this.llRemind = llRemind;
    this.sureBtn = sureBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupYunReceiveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached popup view, since neither a parent nor attachment is passed on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupYunReceiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView performs any attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_yun_receive_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupYunReceiveTipsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if llRemind is absent, the first three lookups succeed and the break leaves id
    // as R.id.llRemind. The message then names llRemind, and the remaining four ids are never
    // looked up.
    missingId: {
      id = R.id.cancelBtn;
      RTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llRemind;
      LinearLayout llRemind = rootView.findViewById(id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      RTextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      RView viewCheck = rootView.findViewById(id);
      if (viewCheck == null) {
        break missingId;
      }

      // A root that is not an RConstraintLayout throws ClassCastException at this cast.
      return new PopupYunReceiveTipsBinding((RConstraintLayout) rootView, cancelBtn, imageClose,
          llContainer, llRemind, sureBtn, tvContent, tvTitle, viewCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
