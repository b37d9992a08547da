/*
 * Binds a popup layout with four text options, name asc, name desc, time asc and time desc, to
 * typed fields. inflate creates the layout and passes its root to bind, which looks the four up by
 * ID in that order and throws naming the first one absent; otherwise it returns a binding with
 * every field set.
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

public final class PopDeviceOrderTypeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * The four option fields share the TextView type, so the constructor's parameter order must
   * match the arguments in bind.
   */
  @NonNull
  public final TextView deviceNameAsc;

  @NonNull
  public final TextView deviceNameDesc;

  @NonNull
  public final TextView deviceTimeAsc;

  @NonNull
  public final TextView deviceTimeDesc;

  private PopDeviceOrderTypeBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView deviceNameAsc, @NonNull TextView deviceNameDesc,
      @NonNull TextView deviceTimeAsc, @NonNull TextView deviceTimeDesc) {
    this.rootView = rootView;
    this.deviceNameAsc = deviceNameAsc;
    this.deviceNameDesc = deviceNameDesc;
    this.deviceTimeAsc = deviceTimeAsc;
    this.deviceTimeDesc = deviceTimeDesc;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup root itself, which bind then casts
    // to RLinearLayout.
    View root = inflater.inflate(R.layout.pop_device_order_type, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceOrderTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // Any null result jumps past the return to the throw below; for example, if only
    // tv_order_by_device_time_desc is absent, three lookups pass and the message names
    // tvOrderByDeviceTimeDesc.
    missingId: {
      missingId = "tvOrderByDeviceNameAsc";
      TextView deviceNameAsc = (TextView) rootView.findViewById(R.id.tv_order_by_device_name_asc);
      if (deviceNameAsc == null) {
        break missingId;
      }

      missingId = "tvOrderByDeviceNameDesc";
      TextView deviceNameDesc = (TextView) rootView.findViewById(R.id.tv_order_by_device_name_desc);
      if (deviceNameDesc == null) {
        break missingId;
      }

      missingId = "tvOrderByDeviceTimeAsc";
      TextView deviceTimeAsc = (TextView) rootView.findViewById(R.id.tv_order_by_device_time_asc);
      if (deviceTimeAsc == null) {
        break missingId;
      }

      missingId = "tvOrderByDeviceTimeDesc";
      TextView deviceTimeDesc = (TextView) rootView.findViewById(R.id.tv_order_by_device_time_desc);
      if (deviceTimeDesc == null) {
        break missingId;
      }

      return new PopDeviceOrderTypeBinding((RLinearLayout) rootView, deviceNameAsc, deviceNameDesc,
          deviceTimeAsc, deviceTimeDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
