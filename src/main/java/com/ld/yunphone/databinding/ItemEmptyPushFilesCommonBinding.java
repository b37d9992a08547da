/*
 * Binds the item_empty_push_files_common layout, whose RelativeLayout root must contain an
 * ImageView with id ic_empty. inflate produces the view tree and passes it to bind. bind either
 * returns a binding holding the root and that image, or throws NullPointerException with icEmpty
 * in the message.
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

public final class ItemEmptyPushFilesCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  private ItemEmptyPushFilesCommonBinding(@NonNull RelativeLayout rootView,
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
  public static ItemEmptyPushFilesCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyPushFilesCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root, not parent.
    // Attaching, when asked, is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_push_files_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPushFilesCommonBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "icEmpty";
      ImageView icEmpty = rootView.findViewById(R.id.ic_empty);
      if (icEmpty == null) {
        break missingId;
      }

      // Reached only after icEmpty is found. rootView is cast to RelativeLayout, which fails with
      // ClassCastException if the layout root has another type.
      return new ItemEmptyPushFilesCommonBinding((RelativeLayout) rootView, icEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
