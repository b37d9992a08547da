/*
 * Holds typed references to the dialog_cloud_message_no_device layout: an RRelativeLayout root
 * with two RTextView actions and a close ImageView. inflate inflates the layout and hands the
 * result to bind. bind confirms that all three children exist before creating the holder, and
 * otherwise throws a NullPointerException naming the missing one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogCloudMessageNoDeviceBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RTextView cloudMessageCancel;

  @NonNull
  public final ImageView cloudMessageClose;

  @NonNull
  public final RTextView cloudMessagePurchase;

  /**
   * Reached only from bind, which has already checked every argument for null; the fields stay
   * fixed afterwards.
   */
  private DialogCloudMessageNoDeviceBinding(@NonNull RRelativeLayout rootView,
      @NonNull RTextView cloudMessageCancel, @NonNull ImageView cloudMessageClose,
      @NonNull RTextView cloudMessagePurchase) {
    this.rootView = rootView;
    this.cloudMessageCancel = cloudMessageCancel;
    this.cloudMessageClose = cloudMessageClose;
    this.cloudMessagePurchase = cloudMessagePurchase;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudMessageNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudMessageNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the result the layout root, which bind then casts
    // and searches.
    View root = inflater.inflate(R.layout.dialog_cloud_message_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudMessageNoDeviceBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // The lookups run in the order cancel, close, purchase, and that order decides which name is
      // reported when several views are absent.
      id = R.id.cloud_message_cancel;
      missingId = "cloudMessageCancel";
      RTextView cloudMessageCancel = rootView.findViewById(id);
      if (cloudMessageCancel == null) {
        break missingId;
      }

      id = R.id.cloud_message_close;
      missingId = "cloudMessageClose";
      ImageView cloudMessageClose = rootView.findViewById(id);
      if (cloudMessageClose == null) {
        break missingId;
      }

      id = R.id.cloud_message_purchase;
      missingId = "cloudMessagePurchase";
      RTextView cloudMessagePurchase = rootView.findViewById(id);
      if (cloudMessagePurchase == null) {
        break missingId;
      }

      // The root is cast to RRelativeLayout, so binding a view tree with a different root type
      // throws ClassCastException here.
      return new DialogCloudMessageNoDeviceBinding((RRelativeLayout) rootView, cloudMessageCancel,
          cloudMessageClose, cloudMessagePurchase);
    }
    // For a layout lacking only cloud_message_purchase, the message ends with
    // "cloudMessagePurchase", because both earlier checks pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
