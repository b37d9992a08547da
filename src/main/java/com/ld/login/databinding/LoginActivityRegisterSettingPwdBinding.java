/*
 * Gives the set-password registration screen typed access to its code and password inputs, their
 * two rows, the eye icon, the toolbar, the countdown text and the submit text. Both inflate
 * overloads build the tree from login_activity_register_setting_pwd and end in bind. bind checks
 * the eight children one by one and throws on the first absent id. Because the fields are final
 * and the constructor private, a binding exists only for a tree in which all eight were found.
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

/**
 * View binding for the {@code login_activity_register_setting_pwd} layout.
 */
public final class LoginActivityRegisterSettingPwdBinding implements ViewBinding {
  /**
   * Held so getRoot can return the tree as a RelativeLayout without a cast at each call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonCountDownTextView tvGot;

  @NonNull
  public final RTextView tvSubmit;

  /**
   * Called only from bind, with arguments in the same order as the lookups there.
   */
  private LoginActivityRegisterSettingPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPwd, @NonNull ImageView ivEye,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llPwd, @NonNull Toolbar toolbar,
      @NonNull CommonCountDownTextView tvGot, @NonNull RTextView tvSubmit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.llCode = llCode;
    this.llPwd = llPwd;
    this.toolbar = toolbar;
    this.tvGot = tvGot;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static LoginActivityRegisterSettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against {@code root} and adds it to {@code root} if {@code attachToRoot}
   * is {@code true}.
   */
  @NonNull
  public static LoginActivityRegisterSettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater derive layout params from the parent,
    // while the explicit addView below does the add. With attachToRoot true, root must therefore
    // be non-null.
    View view = inflater.inflate(R.layout.login_activity_register_setting_pwd, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the views of an inflated layout; throws {@link NullPointerException} if a required view
   * is missing.
   */
  @NonNull
  public static LoginActivityRegisterSettingPwdBinding bind(@NonNull View view) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;

    int id;
    // A break leaves the block with missingId set and reaches the throw; finishing all eight
    // lookups returns from inside instead.
    missingId: {
      id = R.id.et_code;
      EditText etCode = view.findViewById(id);
      if (etCode == null) {
        missingId = "etCode";
        break missingId;
      }
      id = R.id.et_pwd;
      EditText etPwd = view.findViewById(id);
      if (etPwd == null) {
        missingId = "etPwd";
        break missingId;
      }
      id = R.id.iv_eye;
      ImageView ivEye = view.findViewById(id);
      if (ivEye == null) {
        missingId = "ivEye";
        break missingId;
      }
      id = R.id.ll_code;
      LinearLayout llCode = view.findViewById(id);
      if (llCode == null) {
        missingId = "llCode";
        break missingId;
      }
      id = R.id.ll_pwd;
      LinearLayout llPwd = view.findViewById(id);
      if (llPwd == null) {
        missingId = "llPwd";
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = view.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      id = R.id.tv_got;
      // findViewById infers its result type from the variable, so a view under tv_got that is not
      // a CommonCountDownTextView throws ClassCastException here rather than yielding null.
      CommonCountDownTextView tvGot = view.findViewById(id);
      if (tvGot == null) {
        missingId = "tvGot";
        break missingId;
      }
      id = R.id.tv_submit;
      RTextView tvSubmit = view.findViewById(id);
      if (tvSubmit == null) {
        missingId = "tvSubmit";
        break missingId;
      }
      // The view must be the layout root, a RelativeLayout, or this cast throws.
      return new LoginActivityRegisterSettingPwdBinding((RelativeLayout) view, etCode, etPwd, ivEye,
          llCode, llPwd, toolbar, tvGot, tvSubmit);
    }
    // For example, if ll_pwd is absent the message ends in llPwd; later views such as toolbar are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
