/*
 * Binds the yun_phone_pop_menu_right layout, whose root is an RLinearLayout, to four TextView
 * fields. The inflate overloads build the tree and pass it to bind. bind looks up the four views
 * in field order and creates the holder only if all of them exist. On the first missing view it
 * throws a NullPointerException naming that field instead.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class YunPhonePopMenuRightBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView tvAuthorizeDevice;

  @NonNull
  public final TextView tvDeviceManage;

  @NonNull
  public final TextView tvMyCloudDisk;

  @NonNull
  public final TextView tvTransferDevice;

  /**
   * Private, so each instance comes from bind after all four lookups have succeeded.
   */
  private YunPhonePopMenuRightBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView tvAuthorizeDevice, @NonNull TextView tvDeviceManage,
      @NonNull TextView tvMyCloudDisk, @NonNull TextView tvTransferDevice) {
    this.rootView = rootView;
    this.tvAuthorizeDevice = tvAuthorizeDevice;
    this.tvDeviceManage = tvDeviceManage;
    this.tvMyCloudDisk = tvMyCloudDisk;
    this.tvTransferDevice = tvTransferDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, exposed as a plain View.
    return getRootLayout();
  }

  @NonNull
  public RLinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static YunPhonePopMenuRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhonePopMenuRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned root is this menu. The optional parent is used only
    // for layout params, and attaching follows separately.
    View root = inflater.inflate(R.layout.yun_phone_pop_menu_right, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhonePopMenuRightBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    String missingId;
    // Each field name is stored before its lookup, so a break carries it to the throw below.
    // Example: if tv_authorize_device and tv_device_manage exist but tv_my_cloud_disk does not,
    // the report is tvMyCloudDisk.
    missingId: {
      missingId = "tvAuthorizeDevice";
      TextView tvAuthorizeDevice = (TextView) rootView.findViewById(R.id.tv_authorize_device);
      if (tvAuthorizeDevice == null) {
        break missingId;
      }

      missingId = "tvDeviceManage";
      TextView tvDeviceManage = (TextView) rootView.findViewById(R.id.tv_device_manage);
      if (tvDeviceManage == null) {
        break missingId;
      }

      missingId = "tvMyCloudDisk";
      TextView tvMyCloudDisk = (TextView) rootView.findViewById(R.id.tv_my_cloud_disk);
      if (tvMyCloudDisk == null) {
        break missingId;
      }

      missingId = "tvTransferDevice";
      TextView tvTransferDevice = (TextView) rootView.findViewById(R.id.tv_transfer_device);
      if (tvTransferDevice == null) {
        break missingId;
      }

      // The root must be an RLinearLayout, or this cast throws ClassCastException.
      return new YunPhonePopMenuRightBinding((RLinearLayout) rootView, tvAuthorizeDevice,
          tvDeviceManage, tvMyCloudDisk, tvTransferDevice);
    }
    // Only reachable through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
