/*
 * Binds a popup layout made of a close ImageView and a CommonMaxHeightRecyclerView for device
 * details. The inflate overloads build the view tree and hand its root to bind. bind resolves the
 * two children by ID in a fixed order and returns a binding whose getRoot is that same root, cast
 * to RLinearLayout.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ld.lib_common.ui.view.CommonMaxHeightRecyclerView;
import com.ruffian.library.widget.RLinearLayout;

public final class CommonPopDeviceDetailsBinding implements ViewBinding {
   @NonNull
   private final RLinearLayout rootView;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final CommonMaxHeightRecyclerView rcyDeviceDetails;

   private CommonPopDeviceDetailsBinding(@NonNull RLinearLayout rootView,
       @NonNull ImageView ivClose, @NonNull CommonMaxHeightRecyclerView rcyDeviceDetails) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.rcyDeviceDetails = rcyDeviceDetails;
   }

   @Override
   @NonNull
   public RLinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CommonPopDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and is left
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CommonPopDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.common_pop_device_details, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static CommonPopDeviceDetailsBinding bind(@NonNull View rootView) {
      String missingId;
      missingId: {
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        if (ivClose == null) {
          missingId = "ivClose";
          break missingId;
        }

        CommonMaxHeightRecyclerView rcyDeviceDetails =
            (CommonMaxHeightRecyclerView) rootView.findViewById(R.id.rcy_device_details);
        if (rcyDeviceDetails == null) {
          missingId = "rcyDeviceDetails";
          break missingId;
        }

        // The cast throws ClassCastException if the given root is not an RLinearLayout, even when
        // both children were found.
        return new CommonPopDeviceDetailsBinding((RLinearLayout) rootView, ivClose,
            rcyDeviceDetails);
      }
      // Reached only through a break, so missingId is always set here and names just the first
      // absent child.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
