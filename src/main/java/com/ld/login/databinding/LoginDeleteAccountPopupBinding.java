/*
 * Binds the login_delete_account_popup layout: an RConstraintLayout root with two RTextViews, an
 * RCheckBox, an ImageView and two TextViews. Each inflate creates the view tree unattached,
 * optionally adds it to the parent, then passes it to bind. bind looks up the six required
 * children by ID in a fixed order and stops at the first one that is missing, reporting its field
 * name. The binding is built only when every lookup succeeds.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.login.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class LoginDeleteAccountPopupBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView btnLeft;

  @NonNull
  public final RTextView btnRight;

  @NonNull
  public final RCheckBox cbCheck;

  @NonNull
  public final ImageView igClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LoginDeleteAccountPopupBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView btnLeft, @NonNull RTextView btnRight, @NonNull RCheckBox cbCheck,
      @NonNull ImageView igClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cbCheck = cbCheck;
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
  public static LoginDeleteAccountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDeleteAccountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the popup's own root, which bind casts to
    // RConstraintLayout. With attachToParent true the parent must be non-null, since it is added
    // to directly.
    View root = inflater.inflate(R.layout.login_delete_account_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDeleteAccountPopupBinding bind(@NonNull View rootView) {
    // Name of the required view being looked up; reported if it is missing.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. missingId still
    // holds the name set just before that lookup: for example, a layout lacking R.id.cb_check
    // fails with cbCheck, even if igClose, tvContent and tvTitle are also absent.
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

      missingId = "cbCheck";
      RCheckBox cbCheck = rootView.findViewById(R.id.cb_check);
      if (cbCheck == null) {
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

      // Reached only when all six lookups found a view. The root itself must be an
      // RConstraintLayout, or the cast throws ClassCastException.
      return new LoginDeleteAccountPopupBinding((RConstraintLayout) rootView, btnLeft, btnRight,
          cbCheck, igClose, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
