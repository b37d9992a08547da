/*
 * Holds typed references to a device-management list screen, whose root is a LinearLayout with two
 * required children: a RecyclerView and a toolbar. Both inflate overloads call bind. bind looks up
 * the two children by id and throws, naming the first one missing, unless both are present.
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

public final class ActDevicesManageBinding implements ViewBinding {
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  private ActDevicesManageBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView deviceList, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.deviceList = deviceList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActDevicesManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDevicesManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but the root is attached only by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_devices_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDevicesManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Any break lands on the throw below with missingId naming the first view not found.
    missingId: {
      // The list comes from R.id.rv_device_manage, so a missing list is reported as
      // "rvDeviceManage", not by the field name deviceList.
      id = R.id.rv_device_manage;
      missingId = "rvDeviceManage";
      RecyclerView deviceList = (RecyclerView) rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActDevicesManageBinding((LinearLayout) rootView, deviceList, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
