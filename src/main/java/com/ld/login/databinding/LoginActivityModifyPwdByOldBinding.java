/*
 * Binds the seven required child views of the login_activity_modify_pwd_by_old layout, which has a
 * LinearLayout root, to public final fields. Both inflate overloads lead into bind. bind looks up
 * each id in field order and either calls the private constructor or throws a NullPointerException
 * naming the first view not found, so an instance never holds a null field.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * 文件描述：使用原密码修改登录密码页面视图绑定
 */
public final class LoginActivityModifyPwdByOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etConfirmNewPwd;

  @NonNull
  public final REditText etNewPassword;

  @NonNull
  public final REditText etOldPassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final RelativeLayout rlNewPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvConfirm;

  /**
   * The three REditText parameters sit side by side, so their order here, in the field list and in
   * bind's constructor call must agree. A swap would still compile but would wire a field to the
   * wrong input.
   */
  private LoginActivityModifyPwdByOldBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etConfirmNewPwd, @NonNull REditText etNewPassword,
      @NonNull REditText etOldPassword, @NonNull ImageView ivEye,
      @NonNull RelativeLayout rlNewPassword, @NonNull Toolbar toolbar,
      @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.etConfirmNewPwd = etConfirmNewPwd;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivEye = ivEye;
    this.rlNewPassword = rlNewPassword;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityModifyPwdByOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which leaves adding getRoot() to a hierarchy to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityModifyPwdByOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated root rather than the parent. With
    // attachToParent true, parent must be non-null or the addView below fails.
    View root = inflater.inflate(R.layout.login_activity_modify_pwd_by_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityModifyPwdByOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Example: with et_confirm_new_pwd and et_new_password present but et_old_password absent,
    // missingId is "etOldPassword" when the break happens, and the exception message ends with
    // that name.
    missingId: {
      missingId = "etConfirmNewPwd";
      REditText etConfirmNewPwd = rootView.findViewById(R.id.et_confirm_new_pwd);
      if (etConfirmNewPwd == null) {
        break missingId;
      }

      missingId = "etNewPassword";
      REditText etNewPassword = rootView.findViewById(R.id.et_new_password);
      if (etNewPassword == null) {
        break missingId;
      }

      missingId = "etOldPassword";
      REditText etOldPassword = rootView.findViewById(R.id.et_old_password);
      if (etOldPassword == null) {
        break missingId;
      }

      missingId = "ivEye";
      ImageView ivEye = rootView.findViewById(R.id.iv_eye);
      if (ivEye == null) {
        break missingId;
      }

      missingId = "rlNewPassword";
      RelativeLayout rlNewPassword = rootView.findViewById(R.id.rl_new_password);
      if (rlNewPassword == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new LoginActivityModifyPwdByOldBinding((LinearLayout) rootView, etConfirmNewPwd,
          etNewPassword, etOldPassword, ivEye, rlNewPassword, toolbar, tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
