/*
 * Binds the eight children of the login_activity_bind_phone layout, including text inputs, a
 * countdown text view and a submit control, to final fields on a RelativeLayout root. A caller
 * either inflates the layout through one of the inflate overloads or passes an existing root to
 * bind. Both paths resolve every child by ID and throw on the first one missing, so a returned
 * instance always has all its references set.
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

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.lib_common.ui.view.CommonCountDownTextView;
import com.app.login.R;
import com.ruffian.library.widget.RTextView;

public final class LoginActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RTextView submitButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonCountDownTextView codeButton;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final ImageView passwordToggle;

  /**
   * The two EditText-derived inputs and the two LinearLayouts are adjacent parameters of matching
   * types. Their order here must agree with the call in bind, or the fields silently point at the
   * wrong views.
   */
  private LoginActivityBindPhoneBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText codeInput, @NonNull ClearEditText phoneInput,
      @NonNull ImageView passwordToggle, @NonNull LinearLayout codeLayout,
      @NonNull LinearLayout phoneLayout, @NonNull Toolbar toolbar,
      @NonNull CommonCountDownTextView codeButton, @NonNull RTextView submitButton) {
    this.rootLayout = rootLayout;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.passwordToggle = passwordToggle;
    this.codeLayout = codeLayout;
    this.phoneLayout = phoneLayout;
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
  public static LoginActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view stays the RelativeLayout root expected
    // by bind; attaching, if requested, is done afterwards.
    View root = inflater.inflate(R.layout.login_activity_bind_phone, parent, false);
    // This branch requires a non-null parent; with a null one, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBindPhoneBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is always set before each lookup, so at any break it already holds the name of the
    // lookup that returned null.
    missingId: {
      missingId = "etCode";
      EditText codeInput = rootView.findViewById(R.id.et_code);
      if (codeInput == null) {
        break missingId;
      }

      missingId = "etPhone";
      ClearEditText phoneInput = rootView.findViewById(R.id.et_phone);
      if (phoneInput == null) {
        break missingId;
      }

      missingId = "ivEye";
      // The field name passwordToggle is used for the view reported as "ivEye"; failure messages
      // use the latter name.
      ImageView passwordToggle = rootView.findViewById(R.id.iv_eye);
      if (passwordToggle == null) {
        break missingId;
      }

      missingId = "llCode";
      LinearLayout codeLayout = rootView.findViewById(R.id.ll_code);
      if (codeLayout == null) {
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

      missingId = "tvGot";
      // The countdown view is looked up under the reported name "tvGot", so a failure message
      // mentions that name, not codeButton.
      CommonCountDownTextView codeButton = rootView.findViewById(R.id.tv_got);
      if (codeButton == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      RTextView submitButton = rootView.findViewById(R.id.tv_submit);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // replaces the NullPointerException path.
      return new LoginActivityBindPhoneBinding((RelativeLayout) rootView, codeInput, phoneInput,
          passwordToggle, codeLayout, phoneLayout, toolbar, codeButton, submitButton);
    }
    // For example, if et_code and et_phone are found but iv_eye is not, the message ends in
    // "ivEye".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
