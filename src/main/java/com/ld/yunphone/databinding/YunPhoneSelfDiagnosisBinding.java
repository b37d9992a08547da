/*
 * Wraps the yun_phone_self_diagnosis layout in one object. inflate builds the view tree, then bind
 * looks up the device-argument RecyclerView and the toolbar by ID and passes them to the private
 * constructor. bind either returns a binding whose fields are all non-null or throws, so code
 * holding an instance can use the fields without null checks.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

/**
 * Yunphone进行自我诊断的界面.
 */
public final class YunPhoneSelfDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceArgs;

  @NonNull
  public final Toolbar toolbar;

  private YunPhoneSelfDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeviceArgs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvDeviceArgs = rvDeviceArgs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneSelfDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneSelfDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed but attach is false, so a given parent still supplies layout params for
    // the root without attaching it. When attachToRoot is true, addView is called on parent
    // directly, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.yun_phone_self_diagnosis, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneSelfDiagnosisBinding bind(@NonNull View rootView) {
    // missingId 记录当前查找的视图名, 找不到时用于异常信息.
    int id;
    String missingId;
    // Lookups run in a fixed order, and the first null result breaks to the throw. For example, if
    // rv_device_args is found but toolbar is not, missingId is "toolbar" and the message ends in
    // "toolbar".
    missingId: {
      id = R.id.rv_device_args;
      missingId = "rvDeviceArgs";
      RecyclerView rvDeviceArgs = rootView.findViewById(id);
      if (rvDeviceArgs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception.
      return new YunPhoneSelfDiagnosisBinding((LinearLayout) rootView, rvDeviceArgs, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
