/*
 * Binds the base_layout_timeout layout, a LinearLayout root with one required llTimeout child.
 * With a single child the lookup needs no labeled block: bind checks it directly and either builds
 * the binding or throws.
 */
package com.ld.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_base.R;

public final class BaseLayoutTimeoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimeout;

  public BaseLayoutTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimeout) {
    this.rootView = rootView;
    this.llTimeout = llTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_layout_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutTimeoutBinding bind(@NonNull View rootView) {
    // If ll_timeout is missing, the message is "Missing required view with ID: llTimeout".
    LinearLayout llTimeout = rootView.findViewById(R.id.ll_timeout);
    if (llTimeout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("llTimeout"));
    }

    // Cast to LinearLayout; any other root type throws ClassCastException.
    return new BaseLayoutTimeoutBinding((LinearLayout) rootView, llTimeout);
  }
}
