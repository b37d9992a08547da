/*
 * Holds the LinearLayout root of the login_frag_login layout behind the ViewBinding interface,
 * with no child views bound. Each inflate creates the view tree unattached, optionally adds it to
 * the given parent, and bind null-checks and casts it.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.login.R;

public final class LoginFragLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoginFragLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself instead of the parent. When
    // attachToParent is true the parent must be non-null, because the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.login_frag_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginFragLoginBinding((LinearLayout) rootView);
  }
}
