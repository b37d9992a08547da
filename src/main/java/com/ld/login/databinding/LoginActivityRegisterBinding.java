/*
 * Binds the ten required views of the login_activity_register layout to public final fields; the
 * layout's root must be a RelativeLayout. Both inflate overloads create the view tree and pass its
 * root to bind. bind looks up each id in field order and constructs the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing field. Only bind
 * reaches the private constructor, so each field of an instance is non-null.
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

import com.ld.lib_common.ui.view.ClearEditText;
import com.app.login.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

/**
 * 文件描述：注册主页面视图绑定
 */
public final class LoginActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox cbCheck;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView igLoginQq;

  @NonNull
  public final ImageView igLoginWx;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Field names follow the ids in camel case: phone_privacy becomes phonePrivacy and ig_login_qq
   * becomes igLoginQq. bind reports a missing view by this field name, not by its id.
   */
  @NonNull
  public final TextView phonePrivacy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvNext;

  @NonNull
  public final TextView userAgreement;

  /**
   * Parameters are positional and must match the order bind passes them. cbCheck and etPhone
   * differ in type, but igLoginQq and igLoginWx do not, so a swap between those two would compile
   * silently.
   */
  private LoginActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RCheckBox cbCheck, @NonNull ClearEditText etPhone, @NonNull ImageView igLoginQq,
      @NonNull ImageView igLoginWx, @NonNull LinearLayout llCheck, @NonNull LinearLayout llPhone,
      @NonNull TextView phonePrivacy, @NonNull Toolbar toolbar, @NonNull RTextView tvNext,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.etPhone = etPhone;
    this.igLoginQq = igLoginQq;
    this.igLoginWx = igLoginWx;
    this.llCheck = llCheck;
    this.llPhone = llPhone;
    this.phonePrivacy = phonePrivacy;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, which bind casts to RelativeLayout.
    // The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException for the first id not found under rootView. After all lookups
   * succeed, it throws a ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static LoginActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is set before each search so that a break carries the failing name. Example: if
    // only user_agreement is absent, all nine earlier lookups succeed and the exception names
    // "userAgreement".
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

      missingId = "igLoginQq";
      ImageView igLoginQq = rootView.findViewById(R.id.ig_login_qq);
      if (igLoginQq == null) {
        break missingId;
      }

      missingId = "igLoginWx";
      ImageView igLoginWx = rootView.findViewById(R.id.ig_login_wx);
      if (igLoginWx == null) {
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

      missingId = "phonePrivacy";
      TextView phonePrivacy = rootView.findViewById(R.id.phone_privacy);
      if (phonePrivacy == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvNext";
      RTextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "userAgreement";
      TextView userAgreement = rootView.findViewById(R.id.user_agreement);
      if (userAgreement == null) {
        break missingId;
      }

      return new LoginActivityRegisterBinding((RelativeLayout) rootView, cbCheck, etPhone, igLoginQq,
          igLoginWx, llCheck, llPhone, phonePrivacy, toolbar, tvNext, userAgreement);
    }
    // Reached only via a break, so the message always names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
