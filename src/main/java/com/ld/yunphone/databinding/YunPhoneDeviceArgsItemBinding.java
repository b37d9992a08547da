/*
 * Wraps the yun_phone_device_args_item layout, whose root is a CommonDiagnosisArgsView, and
 * exposes it both as the root and as the args_view child. bind throws NullPointerException naming
 * argsView when that id is absent, and ClassCastException when the root is of another type.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonDiagnosisArgsView;
import com.ld.yunphone.R;

public final class YunPhoneDeviceArgsItemBinding implements ViewBinding {
  @NonNull
  private final CommonDiagnosisArgsView rootView;

  @NonNull
  public final CommonDiagnosisArgsView argsView;

  private YunPhoneDeviceArgsItemBinding(@NonNull CommonDiagnosisArgsView rootView,
      @NonNull CommonDiagnosisArgsView argsView) {
    this.rootView = rootView;
    this.argsView = argsView;
  }

  @Override
  @NonNull
  public CommonDiagnosisArgsView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneDeviceArgsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneDeviceArgsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_device_args_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneDeviceArgsItemBinding bind(@NonNull View rootView) {
    // findViewById checks the view it is called on as well as its descendants, so a root that
    // carries args_view makes argsView and the root the same object.
    CommonDiagnosisArgsView argsView = rootView.findViewById(R.id.args_view);
    if (argsView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("argsView"));
    }

    return new YunPhoneDeviceArgsItemBinding((CommonDiagnosisArgsView) rootView, argsView);
  }
}
