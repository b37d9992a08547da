/*
 * Binds a device info block that holds a single-device row and a multi-device row, with logo
 * frames, image and text views and change controls. Unlike a detached inflate, this inflate
 * requires a parent, inflates the layout straight into it and then binds that parent. The root of
 * this binding is therefore the caller's container, not a newly created view. bind checks fourteen
 * IDs in a fixed order and either returns a binding with every field set or throws
 * NullPointerException naming the first absent child.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class CommonSelectDevicesInfoBinding implements ViewBinding {
   /**
    * Typed as a plain View because it is whatever view was handed to bind, which after inflate is
    * the parent container.
    */
   @NonNull
   private final View rootView;

   @NonNull
   public final RFrameLayout flLogo;

   @NonNull
   public final RFrameLayout flMultiLogo;

   @NonNull
   public final ImageView ivDeviceLogo;

   @NonNull
   public final ImageView ivMultiDeviceLogo;

   @NonNull
   public final ImageView ivMultiDevices;

   @NonNull
   public final RLinearLayout llMultiDevices;

   @NonNull
   public final RLinearLayout llSingleDevice;

   @NonNull
   public final TextView tvDeviceId;

   @NonNull
   public final TextView tvDeviceName;

   @NonNull
   public final RTextView tvMultiChange;

   @NonNull
   public final RTextView tvMultiDetail;

   @NonNull
   public final TextView tvMultiDevices;

   @NonNull
   public final TextView tvRemainTime;

   @NonNull
   public final RTextView tvSingleChange;

   /**
    * Private; instances come only from bind, after all fourteen lookups have succeeded.
    */
   private CommonSelectDevicesInfoBinding(@NonNull View rootView, @NonNull RFrameLayout flLogo,
       @NonNull RFrameLayout flMultiLogo, @NonNull ImageView ivDeviceLogo,
       @NonNull ImageView ivMultiDeviceLogo, @NonNull ImageView ivMultiDevices,
       @NonNull RLinearLayout llMultiDevices, @NonNull RLinearLayout llSingleDevice,
       @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceName,
       @NonNull RTextView tvMultiChange, @NonNull RTextView tvMultiDetail,
       @NonNull TextView tvMultiDevices, @NonNull TextView tvRemainTime,
       @NonNull RTextView tvSingleChange) {
      this.rootView = rootView;
      this.flLogo = flLogo;
      this.flMultiLogo = flMultiLogo;
      this.ivDeviceLogo = ivDeviceLogo;
      this.ivMultiDeviceLogo = ivMultiDeviceLogo;
      this.ivMultiDevices = ivMultiDevices;
      this.llMultiDevices = llMultiDevices;
      this.llSingleDevice = llSingleDevice;
      this.tvDeviceId = tvDeviceId;
      this.tvDeviceName = tvDeviceName;
      this.tvMultiChange = tvMultiChange;
      this.tvMultiDetail = tvMultiDetail;
      this.tvMultiDevices = tvMultiDevices;
      this.tvRemainTime = tvRemainTime;
      this.tvSingleChange = tvSingleChange;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the view passed to bind. After inflate this is the parent container itself, so any
      // change made through getRoot affects that container and its other children.
      return rootView;
   }

   @NonNull
   public static CommonSelectDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      // This explicit check enforces the non-null parameter at run time, because this class offers
      // no detached inflate path and the parent becomes the root.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches the inflated content to parent, so no addView follows
      // and the created view is not kept. bind then searches the whole parent, so it can also
      // match IDs among the parent's other children.
      inflater.inflate(R.layout.common_select_devices_info, parent);
      return bind(parent);
   }

   @NonNull
   public static CommonSelectDevicesInfoBinding bind(@NonNull View rootView) {
      String missingId;
      // Lookups run in declaration order. For example, with fl_logo and fl_multi_logo found but
      // iv_device_logo absent, the message ends in ivDeviceLogo and the remaining eleven IDs are
      // skipped.
      missingId: {
        RFrameLayout flLogo = (RFrameLayout) rootView.findViewById(R.id.fl_logo);
        if (flLogo == null) {
          missingId = "flLogo";
          break missingId;
        }

        RFrameLayout flMultiLogo = (RFrameLayout) rootView.findViewById(R.id.fl_multi_logo);
        if (flMultiLogo == null) {
          missingId = "flMultiLogo";
          break missingId;
        }

        ImageView ivDeviceLogo = (ImageView) rootView.findViewById(R.id.iv_device_logo);
        if (ivDeviceLogo == null) {
          missingId = "ivDeviceLogo";
          break missingId;
        }

        ImageView ivMultiDeviceLogo = (ImageView) rootView.findViewById(R.id.iv_multi_device_logo);
        if (ivMultiDeviceLogo == null) {
          missingId = "ivMultiDeviceLogo";
          break missingId;
        }

        ImageView ivMultiDevices = (ImageView) rootView.findViewById(R.id.iv_multi_devices);
        if (ivMultiDevices == null) {
          missingId = "ivMultiDevices";
          break missingId;
        }

        RLinearLayout llMultiDevices = (RLinearLayout) rootView.findViewById(R.id.ll_multi_devices);
        if (llMultiDevices == null) {
          missingId = "llMultiDevices";
          break missingId;
        }

        RLinearLayout llSingleDevice = (RLinearLayout) rootView.findViewById(R.id.ll_single_device);
        if (llSingleDevice == null) {
          missingId = "llSingleDevice";
          break missingId;
        }

        TextView tvDeviceId = (TextView) rootView.findViewById(R.id.tv_device_id);
        if (tvDeviceId == null) {
          missingId = "tvDeviceId";
          break missingId;
        }

        TextView tvDeviceName = (TextView) rootView.findViewById(R.id.tv_device_name);
        if (tvDeviceName == null) {
          missingId = "tvDeviceName";
          break missingId;
        }

        RTextView tvMultiChange = (RTextView) rootView.findViewById(R.id.tv_multi_change);
        if (tvMultiChange == null) {
          missingId = "tvMultiChange";
          break missingId;
        }

        RTextView tvMultiDetail = (RTextView) rootView.findViewById(R.id.tv_multi_detail);
        if (tvMultiDetail == null) {
          missingId = "tvMultiDetail";
          break missingId;
        }

        TextView tvMultiDevices = (TextView) rootView.findViewById(R.id.tv_multi_devices);
        if (tvMultiDevices == null) {
          missingId = "tvMultiDevices";
          break missingId;
        }

        TextView tvRemainTime = (TextView) rootView.findViewById(R.id.tv_remain_time);
        if (tvRemainTime == null) {
          missingId = "tvRemainTime";
          break missingId;
        }

        RTextView tvSingleChange = (RTextView) rootView.findViewById(R.id.tv_single_change);
        if (tvSingleChange == null) {
          missingId = "tvSingleChange";
          break missingId;
        }

        // No cast is applied to rootView, so bind accepts any View that contains all fourteen IDs.
        return new CommonSelectDevicesInfoBinding(rootView, flLogo, flMultiLogo, ivDeviceLogo,
            ivMultiDeviceLogo, ivMultiDevices, llMultiDevices, llSingleDevice, tvDeviceId,
            tvDeviceName, tvMultiChange, tvMultiDetail, tvMultiDevices, tvRemainTime,
            tvSingleChange);
      }
      // Reachable only through a break, so missingId is always assigned before concat.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
