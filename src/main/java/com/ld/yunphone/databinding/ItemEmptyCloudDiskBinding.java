/*
 * Binds the item_empty_cloud_disk layout, a RelativeLayout holding one required image with id
 * ic_empty. Both inflate methods end in bind, which looks up that image. If it is absent, bind
 * throws NullPointerException naming icEmpty; otherwise it wraps the root and the image in a new
 * binding.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemEmptyCloudDiskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  private ItemEmptyCloudDiskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icEmpty) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCloudDiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root itself. parent
    // only supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_cloud_disk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCloudDiskBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "icEmpty";
      ImageView icEmpty = rootView.findViewById(R.id.ic_empty);
      if (icEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ItemEmptyCloudDiskBinding((RelativeLayout) rootView, icEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
