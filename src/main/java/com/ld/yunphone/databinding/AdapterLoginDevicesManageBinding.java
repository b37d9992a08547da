/*
 * Holds typed references to the four child views of the adapter_login_devices_manage layout and to
 * its RRelativeLayout root. inflate creates the view tree and hands it to bind, which checks each
 * view in turn and throws if any is absent, so a returned instance always has every field set.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class AdapterLoginDevicesManageBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView igMore;

  @NonNull
  public final TextView tvCurrentDevice;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvLoginTime;

  private AdapterLoginDevicesManageBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView igMore, @NonNull TextView tvCurrentDevice,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvLoginTime) {
    this.rootView = rootView;
    this.igMore = igMore;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvDeviceModel = tvDeviceModel;
    this.tvLoginTime = tvLoginTime;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoginDevicesManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLoginDevicesManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that LayoutInflater returns the inflated root rather than the
    // parent; attaching, when asked for, is done separately with addView.
    View root = inflater.inflate(R.layout.adapter_login_devices_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoginDevicesManageBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.ig_more;
      missingId = "igMore";
      // findViewById is generic, so if the view under ig_more is not an ImageView, this assignment
      // throws ClassCastException instead of yielding null.
      ImageView igMore = rootView.findViewById(id);
      if (igMore == null) {
        break missingId;
      }

      id = R.id.tv_current_device;
      missingId = "tvCurrentDevice";
      TextView tvCurrentDevice = rootView.findViewById(id);
      if (tvCurrentDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      missingId = "tvDeviceModel";
      TextView tvDeviceModel = rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_login_time;
      missingId = "tvLoginTime";
      TextView tvLoginTime = rootView.findViewById(id);
      if (tvLoginTime == null) {
        break missingId;
      }

      // The root is cast to RRelativeLayout, so bind fails with ClassCastException when given a
      // view of another type.
      return new AdapterLoginDevicesManageBinding((RRelativeLayout) rootView, igMore,
          tvCurrentDevice, tvDeviceModel, tvLoginTime);
    }
    // With tv_device_model and tv_login_time both missing, the exception reads "Missing required
    // view with ID: tvDeviceModel", because lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
