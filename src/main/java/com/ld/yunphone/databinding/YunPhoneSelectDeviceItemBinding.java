/*
 * Binds the selectable device-list item: inflate builds yun_phone_select_device_item, and bind
 * resolves seven required children under an RConstraintLayout root. These include a check box, an
 * inner device container, a type icon and three text labels. The holder lets an adapter toggle
 * selection and fill in texts through fields.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * All references are final and non-null, fixed by the private constructor that only bind reaches
 * after every lookup succeeds.
 */
public final class YunPhoneSelectDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RCheckBox checkBox;

  @NonNull
  public final RConstraintLayout clDevice;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvName;

  private YunPhoneSelectDeviceItemBinding(@NonNull RConstraintLayout rootLayout,
      @NonNull Barrier barrier, @NonNull RCheckBox checkBox,
      @NonNull RConstraintLayout clDevice, @NonNull ImageView ivType,
      @NonNull TextView tvAndroidVersion, @NonNull TextView tvDeviceId, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.clDevice = clDevice;
    this.ivType = ivType;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvDeviceId = tvDeviceId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static YunPhoneSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item as the returned root. A given parent only lends layout params
    // until the optional addView below, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.yun_phone_select_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneSelectDeviceItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "barrier";
      // A constraint Barrier is a View too, so it is looked up and required like the visible
      // children; removing it from the layout makes bind throw, naming barrier.
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "checkBox";
      RCheckBox checkBox = rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "clDevice";
      // clDevice has the same type as the root but is looked up by cl_device. findViewById also
      // tests rootView itself, so it matches the root when the root carries that id.
      RConstraintLayout clDevice = rootView.findViewById(R.id.cl_device);
      if (clDevice == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "tvAndroidVersion";
      TextView tvAndroidVersion = rootView.findViewById(R.id.tv_android_version);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      missingId = "tvDeviceId";
      TextView tvDeviceId = rootView.findViewById(R.id.tv_device_id);
      if (tvDeviceId == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root cast needs an RConstraintLayout; a different root type fails with
      // ClassCastException even after every child was found.
      return new YunPhoneSelectDeviceItemBinding((RConstraintLayout) rootView, barrier, checkBox,
          clDevice, ivType, tvAndroidVersion, tvDeviceId, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
