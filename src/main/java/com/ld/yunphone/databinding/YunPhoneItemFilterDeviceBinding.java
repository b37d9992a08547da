/*
 * Binds the filter-device item, a layout whose root is an RTextView. inflate creates it and calls
 * bind, which looks up the single tv_filter view and stores it with the root. If the lookup fails,
 * bind throws a NullPointerException naming the ID.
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

public final class YunPhoneItemFilterDeviceBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView filterText;

  private YunPhoneItemFilterDeviceBinding(@NonNull RTextView rootView,
      @NonNull RTextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemFilterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_item_filter_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemFilterDeviceBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvFilter";
      // The lookup result is assigned straight to RTextView, so a view of another type with this
      // ID fails with a ClassCastException, not the missing-ID error.
      RTextView filterText = rootView.findViewById(R.id.tv_filter);
      if (filterText == null) {
        break missingId;
      }

      // The cast assumes the root is an RTextView, the same type getRoot declares.
      return new YunPhoneItemFilterDeviceBinding((RTextView) rootView, filterText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
