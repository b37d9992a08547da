/*
 * Binds the login_user_center layout to typed fields, one for each required child view. Both
 * inflate overloads build the view tree from the layout resource and hand its root to bind. bind
 * looks up each child by ID in a fixed order. It either returns a binding holding all of them or
 * throws NullPointerException naming the first one missing. The constructor only stores what bind
 * found, and getRoot returns the RelativeLayout root.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.login.R;
import com.ruffian.library.widget.RTextView;

public final class LoginUserCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flChangePwd;

  @NonNull
  public final FrameLayout flNickName;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flUserId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvDeleteAccount;

  @NonNull
  public final RTextView tvNickName;

  @NonNull
  public final RTextView tvPhoneNumber;

  @NonNull
  public final RTextView tvPwdSetting;

  @NonNull
  public final RTextView tvUserId;

  @NonNull
  public final View viewBindPhone;

  @NonNull
  public final View viewChangePwd;

  /**
   * Stores the views as given and checks nothing; bind is the path that ensures each one is
   * non-null before calling this.
   */
  public LoginUserCenterBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flChangePwd,
      @NonNull FrameLayout flNickName, @NonNull FrameLayout flPhone,
      @NonNull FrameLayout flUserId, @NonNull Toolbar toolbar,
      @NonNull RTextView tvDeleteAccount, @NonNull RTextView tvNickName,
      @NonNull RTextView tvPhoneNumber, @NonNull RTextView tvPwdSetting,
      @NonNull RTextView tvUserId, @NonNull View viewBindPhone, @NonNull View viewChangePwd) {
    this.rootView = rootView;
    this.flChangePwd = flChangePwd;
    this.flNickName = flNickName;
    this.flPhone = flPhone;
    this.flUserId = flUserId;
    this.toolbar = toolbar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvNickName = tvNickName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPwdSetting = tvPwdSetting;
    this.tvUserId = tvUserId;
    this.viewBindPhone = viewBindPhone;
    this.viewChangePwd = viewChangePwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and no parent supplies its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the parent (if
    // any) only supplies layout parameters here; attaching is done explicitly below. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.login_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUserCenterBinding bind(@NonNull View rootView) {
    // Before each lookup, record the name reported if that view is missing.
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw below with missingId still set to
    // that view's name, and the return at the end of the block is reached only when every lookup
    // succeeds. Example: if fl_change_pwd and fl_nick_name are present but fl_phone is absent,
    // missingId is "flPhone" at the break, the message ends with flPhone, and later views are not
    // looked up.
    missingId: {
      missingId = "flChangePwd";
      FrameLayout flChangePwd = (FrameLayout) rootView.findViewById(R.id.fl_change_pwd);
      if (flChangePwd == null) {
        break missingId;
      }

      missingId = "flNickName";
      FrameLayout flNickName = (FrameLayout) rootView.findViewById(R.id.fl_nick_name);
      if (flNickName == null) {
        break missingId;
      }

      missingId = "flPhone";
      FrameLayout flPhone = (FrameLayout) rootView.findViewById(R.id.fl_phone);
      if (flPhone == null) {
        break missingId;
      }

      missingId = "flUserId";
      FrameLayout flUserId = (FrameLayout) rootView.findViewById(R.id.fl_user_id);
      if (flUserId == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvDeleteAccount";
      RTextView tvDeleteAccount = (RTextView) rootView.findViewById(R.id.tv_delete_account);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      missingId = "tvNickName";
      RTextView tvNickName = (RTextView) rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvPhoneNumber";
      RTextView tvPhoneNumber = (RTextView) rootView.findViewById(R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      missingId = "tvPwdSetting";
      RTextView tvPwdSetting = (RTextView) rootView.findViewById(R.id.tv_pwd_setting);
      if (tvPwdSetting == null) {
        break missingId;
      }

      missingId = "tvUserId";
      RTextView tvUserId = (RTextView) rootView.findViewById(R.id.tv_user_id);
      if (tvUserId == null) {
        break missingId;
      }

      missingId = "viewBindPhone";
      View viewBindPhone = rootView.findViewById(R.id.view_bind_phone);
      if (viewBindPhone == null) {
        break missingId;
      }

      missingId = "viewChangePwd";
      View viewChangePwd = rootView.findViewById(R.id.view_change_pwd);
      if (viewChangePwd == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the bound view is not a RelativeLayout,
      // just as each cast above does for a child of an unexpected type.
      return new LoginUserCenterBinding((RelativeLayout) rootView, flChangePwd, flNickName,
          flPhone, flUserId, toolbar, tvDeleteAccount, tvNickName, tvPhoneNumber, tvPwdSetting,
          tvUserId, viewBindPhone, viewChangePwd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
