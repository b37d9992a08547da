/*
 * Binds the security-password screen: inflate builds yun_phone_security_pwd, and bind resolves
 * fourteen required children under a LinearLayout root and packs them into one holder. The views
 * cover a toolbar and title, a bind-phone row, a verification-code input with its count-down
 * trigger, two ClearEditText password fields with their frames, a hint and a confirm control.
 * Callers wire listeners and read input through the public fields, and show getRoot.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.lib_common.ui.view.CommonCountDownTextView;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * There are no setters and no other construction path: an instance exists only after bind has
 * found all fourteen views in one tree.
 */
public final class YunPhoneSecurityPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final ClearEditText etSecurityPassword;

  @NonNull
  public final ClearEditText etVerifySecurityPassword;

  @NonNull
  public final AppCompatImageView igTransferIcon;

  @NonNull
  public final LinearLayout lineBindPhone;

  @NonNull
  public final RLinearLayout rfCode;

  @NonNull
  public final RFrameLayout rfSecurityPassword;

  @NonNull
  public final RFrameLayout rfVerifySecurityPassword;

  @NonNull
  public final RTextView toDetermine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final CommonCountDownTextView tvGetVerification;

  @NonNull
  public final TextView tvSecurityPwdHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches bind's return statement. Adding a view means changing the fields, this
   * signature, the assignments and bind together.
   */
  private YunPhoneSecurityPwdBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatEditText etCode, @NonNull ClearEditText etSecurityPassword,
      @NonNull ClearEditText etVerifySecurityPassword, @NonNull AppCompatImageView igTransferIcon,
      @NonNull LinearLayout lineBindPhone, @NonNull RLinearLayout rfCode,
      @NonNull RFrameLayout rfSecurityPassword, @NonNull RFrameLayout rfVerifySecurityPassword,
      @NonNull RTextView toDetermine, @NonNull Toolbar toolbar, @NonNull TextView tvBindPhone,
      @NonNull CommonCountDownTextView tvGetVerification, @NonNull TextView tvSecurityPwdHint,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.etCode = etCode;
    this.etSecurityPassword = etSecurityPassword;
    this.etVerifySecurityPassword = etVerifySecurityPassword;
    this.igTransferIcon = igTransferIcon;
    this.lineBindPhone = lineBindPhone;
    this.rfCode = rfCode;
    this.rfSecurityPassword = rfSecurityPassword;
    this.rfVerifySecurityPassword = rfVerifySecurityPassword;
    this.toDetermine = toDetermine;
    this.toolbar = toolbar;
    this.tvBindPhone = tvBindPhone;
    this.tvGetVerification = tvGetVerification;
    this.tvSecurityPwdHint = tvSecurityPwdHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static YunPhoneSecurityPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container params; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneSecurityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the inflated LinearLayout because attachToRoot is false; a given
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.yun_phone_security_pwd, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since attaching is done directly with addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneSecurityPwdBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    String missingId;
    // Views are checked in alphabetical order of field names, so when several are absent, the one
    // reported is the first alphabetically. For example, missing tv_title and rf_code gives
    // rfCode.
    missingId: {
      missingId = "etCode";
      // findViewById infers its type from this variable. A view under et_code that is not an
      // AppCompatEditText therefore throws ClassCastException here rather than breaking to the
      // missing-view message.
      AppCompatEditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etSecurityPassword";
      ClearEditText etSecurityPassword = rootView.findViewById(R.id.et_security_password);
      if (etSecurityPassword == null) {
        break missingId;
      }

      missingId = "etVerifySecurityPassword";
      ClearEditText etVerifySecurityPassword = rootView.findViewById(R.id.et_verify_security_password);
      if (etVerifySecurityPassword == null) {
        break missingId;
      }

      missingId = "igTransferIcon";
      AppCompatImageView igTransferIcon = rootView.findViewById(R.id.ig_transfer_icon);
      if (igTransferIcon == null) {
        break missingId;
      }

      missingId = "lineBindPhone";
      LinearLayout lineBindPhone = rootView.findViewById(R.id.line_bind_phone);
      if (lineBindPhone == null) {
        break missingId;
      }

      missingId = "rfCode";
      RLinearLayout rfCode = rootView.findViewById(R.id.rf_code);
      if (rfCode == null) {
        break missingId;
      }

      missingId = "rfSecurityPassword";
      RFrameLayout rfSecurityPassword = rootView.findViewById(R.id.rf_security_password);
      if (rfSecurityPassword == null) {
        break missingId;
      }

      missingId = "rfVerifySecurityPassword";
      RFrameLayout rfVerifySecurityPassword = rootView.findViewById(R.id.rf_verify_security_password);
      if (rfVerifySecurityPassword == null) {
        break missingId;
      }

      missingId = "toDetermine";
      RTextView toDetermine = rootView.findViewById(R.id.to_determine);
      if (toDetermine == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The type here is the AppCompat Toolbar; a framework android.widget.Toolbar under this id
      // would not satisfy the assignment.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvBindPhone";
      TextView tvBindPhone = rootView.findViewById(R.id.tv_bind_phone);
      if (tvBindPhone == null) {
        break missingId;
      }

      missingId = "tvGetVerification";
      CommonCountDownTextView tvGetVerification = rootView.findViewById(R.id.tv_get_verification);
      if (tvGetVerification == null) {
        break missingId;
      }

      missingId = "tvSecurityPwdHint";
      TextView tvSecurityPwdHint = rootView.findViewById(R.id.tv_security_pwd_hint);
      if (tvSecurityPwdHint == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout also accepts any LinearLayout subclass; other root types
      // throw ClassCastException.
      return new YunPhoneSecurityPwdBinding((LinearLayout) rootView, etCode, etSecurityPassword,
          etVerifySecurityPassword, igTransferIcon, lineBindPhone, rfCode, rfSecurityPassword,
          rfVerifySecurityPassword, toDetermine, toolbar, tvBindPhone, tvGetVerification,
          tvSecurityPwdHint, tvTitle);
    }
    // Reached only through a break, so missingId names the first view not found. For example, it
    // is tvGetVerification when tv_get_verification is absent but every earlier id exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
