/*
 * Holds typed references to the ten required views of the login_activity_modify_pwd_by_code
 * layout, whose root must be a LinearLayout. inflate builds the tree and passes its root to bind.
 * bind searches for each id in the same order as the fields are declared, and either constructs
 * the binding or throws a NullPointerException naming the first field whose view was absent. The
 * constructor is private and only bind calls it, so every public field on an instance is non-null
 * and fixed for the instance's lifetime.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonCountDownTextView;
import com.app.login.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * 文件描述：使用验证码修改登录密码页面视图绑定
 */
public final class LoginActivityModifyPwdByCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etConfirmNewPwd;

  @NonNull
  public final REditText etNewPassword;

  @NonNull
  public final REditText etVerificationCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final RelativeLayout rlNewPassword;

  /**
   * Typed as RRelativeLayout, unlike rlNewPassword, which is a plain RelativeLayout, so the two
   * containers expose different methods to callers.
   */
  @NonNull
  public final RRelativeLayout rlVerificationCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final CommonCountDownTextView tvGetCode;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Arguments arrive from bind in the same positional order as the fields. Swapping two parameters
   * of the same type, such as the three REditText ones, would still compile but would bind each
   * field to the wrong view.
   */
  private LoginActivityModifyPwdByCodeBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etConfirmNewPwd, @NonNull REditText etNewPassword,
      @NonNull REditText etVerificationCode, @NonNull ImageView ivEye,
      @NonNull RelativeLayout rlNewPassword, @NonNull RRelativeLayout rlVerificationCode,
      @NonNull Toolbar toolbar, @NonNull RTextView tvConfirm,
      @NonNull CommonCountDownTextView tvGetCode, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.etConfirmNewPwd = etConfirmNewPwd;
    this.etNewPassword = etNewPassword;
    this.etVerificationCode = etVerificationCode;
    this.ivEye = ivEye;
    this.rlNewPassword = rlNewPassword;
    this.rlVerificationCode = rlVerificationCode;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is involved, so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LoginActivityModifyPwdByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityModifyPwdByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can supply layout params. Because attachToRoot is false, the
    // inflater returns the layout root that bind needs, and the addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.login_activity_modify_pwd_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds views anywhere under rootView by id. The cast to LinearLayout at the end throws a
   * ClassCastException for any other root type, but only after all ten lookups succeed.
   */
  @NonNull
  public static LoginActivityModifyPwdByCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Example: if et_verification_code is missing, the first two lookups succeed and missingId is
    // then set to "etVerificationCode". The break reports that name, and iv_eye and the later ids
    // are left unsearched.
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

      missingId = "etVerificationCode";
      REditText etVerificationCode = rootView.findViewById(R.id.et_verification_code);
      if (etVerificationCode == null) {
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

      missingId = "rlVerificationCode";
      RRelativeLayout rlVerificationCode = rootView.findViewById(R.id.rl_verification_code);
      if (rlVerificationCode == null) {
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

      missingId = "tvGetCode";
      CommonCountDownTextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "tvPhoneNumber";
      TextView tvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new LoginActivityModifyPwdByCodeBinding((LinearLayout) rootView, etConfirmNewPwd,
          etNewPassword, etVerificationCode, ivEye, rlNewPassword, rlVerificationCode, toolbar,
          tvConfirm, tvGetCode, tvPhoneNumber);
    }
    // Only a break reaches this line, so missingId names the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
