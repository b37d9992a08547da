/*
 * Binds the toolbar and the two RTextView children of the login_activity_modify_login_pwd layout
 * to final fields; the layout's root must be a LinearLayout. Both inflate overloads end in bind,
 * which finds toolbar, tvUseOldPwd and tvUseVerCode in that order. If any is missing, bind throws
 * a NullPointerException naming the first one not found; otherwise it calls the private
 * constructor, so every field of a returned instance is non-null.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;
import com.ruffian.library.widget.RTextView;

/**
 * 文件描述：请选择修改密码方式视图绑定
 */
public final class LoginActivityModifyLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvUseOldPwd;

  @NonNull
  public final RTextView tvUseVerCode;

  private LoginActivityModifyLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar, @NonNull RTextView tvUseOldPwd, @NonNull RTextView tvUseVerCode) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvUseOldPwd = tvUseOldPwd;
    this.tvUseVerCode = tvUseVerCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityModifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityModifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so that bind gets the inflated root rather than
    // the parent. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_activity_modify_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityModifyLoginPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Example: a layout that holds toolbar but not tv_use_old_pwd breaks out with missingId
    // "tvUseOldPwd", and tv_use_ver_code is never searched.
    missingId: {
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvUseOldPwd";
      RTextView tvUseOldPwd = rootView.findViewById(R.id.tv_use_old_pwd);
      if (tvUseOldPwd == null) {
        break missingId;
      }

      missingId = "tvUseVerCode";
      RTextView tvUseVerCode = rootView.findViewById(R.id.tv_use_ver_code);
      if (tvUseVerCode == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new LoginActivityModifyLoginPwdBinding((LinearLayout) rootView, toolbar, tvUseOldPwd,
          tvUseVerCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
