/*
 * Binds the views of the login_activity_login layout to typed final fields, so an activity can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and builds an instance
 * only when all twenty are found; otherwise it throws a NullPointerException naming the first
 * absent field. The private constructor is reached only through bind, so every field on a returned
 * instance is non-null and keeps the view found at bind time. The root must be a RelativeLayout,
 * because bind casts it to that type.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.lib_common.ui.view.CommonCountDownTextView;
import com.app.login.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

/**
 * 文件描述：登录页面视图绑定
 */
public final class LoginActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox cbCheck;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWx;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * Unlike the other tv-prefixed fields, this one is typed as a plain View, so callers get only
   * View methods here without a cast.
   */
  @NonNull
  public final View tvGap;

  @NonNull
  public final CommonCountDownTextView tvGetVerification;

  @NonNull
  public final RTextView tvLogin;

  @NonNull
  public final TextView tvPhonePrivacy;

  @NonNull
  public final TextView tvRegisterNewUser;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Only bind calls this, after every lookup has passed. Adding a view therefore means adding it
   * in three places in matching positional order: the fields, these parameters and bind's final
   * constructor call.
   */
  private LoginActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RCheckBox cbCheck,
      @NonNull ClearEditText etPhone, @NonNull ClearEditText etPwd,
      @NonNull EditText etVerification, @NonNull ImageView ivEye, @NonNull ImageView ivLoginQq,
      @NonNull ImageView ivLoginWx, @NonNull LinearLayout llCheck, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llVerification,
      @NonNull Toolbar toolbar, @NonNull TextView tvChangeLoginType,
      @NonNull TextView tvForgetPwd, @NonNull View tvGap,
      @NonNull CommonCountDownTextView tvGetVerification, @NonNull RTextView tvLogin,
      @NonNull TextView tvPhonePrivacy, @NonNull TextView tvRegisterNewUser,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerification = etVerification;
    this.ivEye = ivEye;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWx = ivLoginWx;
    this.llCheck = llCheck;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llVerification = llVerification;
    this.toolbar = toolbar;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGap = tvGap;
    this.tvGetVerification = tvGetVerification;
    this.tvLogin = tvLogin;
    this.tvPhonePrivacy = tvPhonePrivacy;
    this.tvRegisterNewUser = tvRegisterNewUser;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Returns the same instance each time: the view that was passed to bind, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used, so the caller must place getRoot()
   * into a view hierarchy itself.
   */
  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root itself, not the
    // parent, which is the view bind needs. The parent is still passed so it can supply layout
    // params, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by id. It throws a NullPointerException naming the first
   * view not found, or a ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each step stores its field name in missingId before searching. A break out of this labeled
    // block therefore leaves the failing name for the throw below, and only a run in which every
    // lookup succeeds reaches the return inside.
    missingId: {
      missingId = "cbCheck";
      RCheckBox cbCheck = rootView.findViewById(R.id.cb_check);
      if (cbCheck == null) {
        break missingId;
      }

      missingId = "etPhone";
      ClearEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "etPwd";
      // Example: if the layout has cb_check and et_phone but lacks et_pwd, missingId is "etPwd"
      // when this lookup returns null. The break then produces "Missing required view with ID:
      // etPwd", and the later ids are never searched.
      ClearEditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "etVerification";
      EditText etVerification = rootView.findViewById(R.id.et_verification);
      if (etVerification == null) {
        break missingId;
      }

      missingId = "ivEye";
      ImageView ivEye = rootView.findViewById(R.id.iv_eye);
      if (ivEye == null) {
        break missingId;
      }

      missingId = "ivLoginQq";
      ImageView ivLoginQq = rootView.findViewById(R.id.iv_login_qq);
      if (ivLoginQq == null) {
        break missingId;
      }

      missingId = "ivLoginWx";
      ImageView ivLoginWx = rootView.findViewById(R.id.iv_login_wx);
      if (ivLoginWx == null) {
        break missingId;
      }

      missingId = "llCheck";
      LinearLayout llCheck = rootView.findViewById(R.id.ll_check);
      if (llCheck == null) {
        break missingId;
      }

      missingId = "llPhone";
      LinearLayout llPhone = rootView.findViewById(R.id.ll_phone);
      if (llPhone == null) {
        break missingId;
      }

      missingId = "llPwd";
      LinearLayout llPwd = rootView.findViewById(R.id.ll_pwd);
      if (llPwd == null) {
        break missingId;
      }

      missingId = "llVerification";
      LinearLayout llVerification = rootView.findViewById(R.id.ll_verification);
      if (llVerification == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvChangeLoginType";
      TextView tvChangeLoginType = rootView.findViewById(R.id.tv_change_login_type);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      missingId = "tvForgetPwd";
      TextView tvForgetPwd = rootView.findViewById(R.id.tv_forget_pwd);
      if (tvForgetPwd == null) {
        break missingId;
      }

      missingId = "tvGap";
      View tvGap = rootView.findViewById(R.id.tv_gap);
      if (tvGap == null) {
        break missingId;
      }

      missingId = "tvGetVerification";
      CommonCountDownTextView tvGetVerification = rootView.findViewById(R.id.tv_get_verification);
      if (tvGetVerification == null) {
        break missingId;
      }

      missingId = "tvLogin";
      RTextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvPhonePrivacy";
      TextView tvPhonePrivacy = rootView.findViewById(R.id.tv_phone_privacy);
      if (tvPhonePrivacy == null) {
        break missingId;
      }

      missingId = "tvRegisterNewUser";
      TextView tvRegisterNewUser = rootView.findViewById(R.id.tv_register_new_user);
      if (tvRegisterNewUser == null) {
        break missingId;
      }

      missingId = "tvUserAgreement";
      TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a wrong root type shows up as a
      // ClassCastException rather than as a missing-id error.
      return new LoginActivityLoginBinding((RelativeLayout) rootView, cbCheck, etPhone, etPwd,
          etVerification, ivEye, ivLoginQq, ivLoginWx, llCheck, llPhone, llPwd, llVerification,
          toolbar, tvChangeLoginType, tvForgetPwd, tvGap, tvGetVerification, tvLogin,
          tvPhonePrivacy, tvRegisterNewUser, tvUserAgreement);
    }
    // Reached only through a break, so missingId holds the name of the view whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
