/*
 * Binds the clone-record list item layout. inflate builds the view tree and passes its root to
 * bind, which looks up six child views by ID and keeps them as public final fields, so callers
 * reach them without further lookups. getRoot returns the root as an RLinearLayout. A binding
 * exists only when every child is found; otherwise bind throws a NullPointerException that names
 * the first missing ID, so the layout's IDs and view types must stay in step with this class.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneItemCloneRecordBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView cloneName;

  @NonNull
  public final TextView cloneTime;

  @NonNull
  public final TextView dataSize;

  @NonNull
  public final RTextView deleteButton;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView statusIcon;

  /**
   * The constructor is private, so instances come only from bind. Its parameters run in a
   * different order from the fields (statusIcon first), so a new view must be added in matching
   * positions in both places.
   */
  private YunPhoneItemCloneRecordBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView statusIcon, @NonNull TextView cloneName, @NonNull TextView cloneTime,
      @NonNull TextView dataSize, @NonNull RTextView deleteButton, @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.cloneName = cloneName;
    this.cloneTime = cloneTime;
    this.dataSize = dataSize;
    this.deleteButton = deleteButton;
    this.deviceName = deviceName;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemCloneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemCloneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand below, so root stays the
    // item view itself. With true, the inflater would return the parent, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.yun_phone_item_clone_record, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemCloneRecordBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, for the error message.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw. Reaching the return means
    // all six views were found.
    missingId: {
      missingId = "ivStatus";
      ImageView statusIcon = rootView.findViewById(R.id.iv_status);
      if (statusIcon == null) {
        break missingId;
      }

      missingId = "tvCloneName";
      TextView cloneName = rootView.findViewById(R.id.tv_clone_name);
      if (cloneName == null) {
        break missingId;
      }

      missingId = "tvCloneTime";
      TextView cloneTime = rootView.findViewById(R.id.tv_clone_time);
      if (cloneTime == null) {
        break missingId;
      }

      missingId = "tvDataSize";
      TextView dataSize = rootView.findViewById(R.id.tv_data_size);
      if (dataSize == null) {
        break missingId;
      }

      missingId = "tvDelete";
      RTextView deleteButton = rootView.findViewById(R.id.tv_delete);
      if (deleteButton == null) {
        break missingId;
      }

      missingId = "tvDeviceName";
      TextView deviceName = rootView.findViewById(R.id.tv_device_name);
      if (deviceName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an RLinearLayout. A different root type fails
      // here with a ClassCastException, not the missing-ID error.
      return new YunPhoneItemCloneRecordBinding((RLinearLayout) rootView, statusIcon, cloneName,
          cloneTime, dataSize, deleteButton, deviceName);
    }
    // For example, if tv_clone_time is absent, missingId was last set to "tvCloneTime", so the
    // message ends with that name, and later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
