/*
 * Holds typed references to the eight children of the login_activity_find_pwd layout, including
 * code and password inputs, a countdown view and a submit control, under a RelativeLayout root.
 * The inflate overloads create the tree from the layout and delegate to bind. bind resolves the
 * children in a fixed order and throws on the first absent one. The instance is therefore built
 * only when every lookup succeeds, and its fields are never null.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonCountDownTextView;
import com.app.login.R;
import com.ruffian.library.widget.RTextView;

public final class LoginActivityFindPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RTextView submitButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonCountDownTextView codeButton;

  @NonNull
  public final ImageView passwordToggle;

  /**
   * codeInput and passwordInput are adjacent EditText parameters, as are the two LinearLayouts.
   * Swapping either pair in this list or in the call from bind would compile and bind the wrong
   * views.
   */
  private LoginActivityFindPwdBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText codeInput, @NonNull EditText passwordInput,
      @NonNull ImageView passwordToggle, @NonNull LinearLayout codeLayout,
      @NonNull LinearLayout passwordLayout, @NonNull Toolbar toolbar,
      @NonNull CommonCountDownTextView codeButton, @NonNull RTextView submitButton) {
    this.rootLayout = rootLayout;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.passwordToggle = passwordToggle;
    this.codeLayout = codeLayout;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
    this.codeButton = codeButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root container layout params while keeping
    // the returned view the layout root that bind casts.
    View root = inflater.inflate(R.layout.login_activity_find_pwd, parent, false);
    // This path needs a non-null parent; a null one with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityFindPwdBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block works as an early exit. The first lookup that returns null skips
    // construction, and missingId then holds that lookup's name for the message.
    missingId: {
      missingId = "etCode";
      EditText codeInput = rootView.findViewById(R.id.et_code);
      if (codeInput == null) {
        break missingId;
      }

      missingId = "etPwd";
      // The password input is reported as "etPwd" in error messages; the field name is
      // passwordInput.
      EditText passwordInput = rootView.findViewById(R.id.et_pwd);
      if (passwordInput == null) {
        break missingId;
      }

      missingId = "ivEye";
      ImageView passwordToggle = rootView.findViewById(R.id.iv_eye);
      if (passwordToggle == null) {
        break missingId;
      }

      missingId = "llCode";
      LinearLayout codeLayout = rootView.findViewById(R.id.ll_code);
      if (codeLayout == null) {
        break missingId;
      }

      missingId = "llPwd";
      LinearLayout passwordLayout = rootView.findViewById(R.id.ll_pwd);
      if (passwordLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvGot";
      CommonCountDownTextView codeButton = rootView.findViewById(R.id.tv_got);
      if (codeButton == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      RTextView submitButton = rootView.findViewById(R.id.tv_submit);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException here.
      return new LoginActivityFindPwdBinding((RelativeLayout) rootView, codeInput, passwordInput,
          passwordToggle, codeLayout, passwordLayout, toolbar, codeButton, submitButton);
    }
    // For example, if all lookups through tv_got succeed but tv_submit does not, the message ends
    // in "tvSubmit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
