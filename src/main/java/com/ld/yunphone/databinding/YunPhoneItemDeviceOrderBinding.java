/*
 * Binds the device-order item, whose root is itself an RTextView. inflate builds that view and
 * passes it to bind, which finds the one child and wraps both. If the child is missing, bind
 * throws a NullPointerException naming it.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneItemDeviceOrderBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView orderText;

  private YunPhoneItemDeviceOrderBinding(@NonNull RTextView rootView,
      @NonNull RTextView orderText) {
    this.rootView = rootView;
    this.orderText = orderText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemDeviceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemDeviceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_item_device_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemDeviceOrderBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block has a single lookup, so any break leaves missingId as "tvOrder".
    missingId: {
      missingId = "tvOrder";
      RTextView orderText = rootView.findViewById(R.id.tv_order);
      if (orderText == null) {
        break missingId;
      }

      // The root must be an RTextView, or this cast throws. findViewById also matches the view it
      // is called on, so orderText can be the root itself if the root carries tv_order.
      return new YunPhoneItemDeviceOrderBinding((RTextView) rootView, orderText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
