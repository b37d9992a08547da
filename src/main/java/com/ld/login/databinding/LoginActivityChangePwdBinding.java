/*
 * Exposes the four children of the login_activity_change_pwd layout as typed final fields on a
 * RelativeLayout root. Inflation goes through inflate into bind, which looks up each child in a
 * fixed order. bind stops with a NullPointerException on the first one missing, so no partially
 * filled instance is built.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.app.login.R;
import com.ruffian.library.widget.RTextView;

public final class LoginActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RTextView nextButton;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final Toolbar toolbar;

  private LoginActivityChangePwdBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ClearEditText phoneInput, @NonNull LinearLayout phoneLayout,
      @NonNull Toolbar toolbar, @NonNull RTextView nextButton) {
    this.rootLayout = rootLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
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
  public static LoginActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the view handed to bind is the layout root and not the
    // container.
    View root = inflater.inflate(R.layout.login_activity_change_pwd, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityChangePwdBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is stored before its lookup, so when a null result breaks out of the block,
    // missingId holds the first child not found.
    missingId: {
      missingId = "etPhone";
      ClearEditText phoneInput = rootView.findViewById(R.id.et_phone);
      if (phoneInput == null) {
        break missingId;
      }

      missingId = "llPhone";
      LinearLayout phoneLayout = rootView.findViewById(R.id.ll_phone);
      if (phoneLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvNext";
      RTextView nextButton = rootView.findViewById(R.id.tv_next);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new LoginActivityChangePwdBinding((RelativeLayout) rootView, phoneInput, phoneLayout,
          toolbar, nextButton);
    }
    // For example, if et_phone and ll_phone resolve but toolbar does not, the message ends in
    // "toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
