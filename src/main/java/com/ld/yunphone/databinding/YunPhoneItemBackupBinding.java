/*
 * Binds a backup list item with an RLinearLayout root and nine child views: two images, text views
 * for name, time, size, device and waiting state, and clone and delete buttons. inflate turns the
 * layout resource into views and hands the root to bind, which finds each child by id in a fixed
 * order. The binding is built only when all nine are present. The first absent one ends bind with
 * a NullPointerException naming it, so the fields are never null.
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

public final class YunPhoneItemBackupBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvBackupName;

  @NonNull
  public final TextView tvBackupTime;

  @NonNull
  public final RTextView tvClone;

  @NonNull
  public final TextView tvDataSize;

  @NonNull
  public final RTextView tvDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvWaitForBackup;

  /**
   * Private, so construction goes through bind's checks; the argument order here must match the
   * call in bind.
   */
  private YunPhoneItemBackupBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivEditName, @NonNull ImageView ivStatus,
      @NonNull TextView tvBackupName,
      @NonNull TextView tvBackupTime, @NonNull RTextView tvClone, @NonNull TextView tvDataSize,
      @NonNull RTextView tvDelete, @NonNull TextView tvDeviceName,
      @NonNull TextView tvWaitForBackup) {
    this.rootView = rootView;
    this.ivEditName = ivEditName;
    this.ivStatus = ivStatus;
    this.tvBackupName = tvBackupName;
    this.tvBackupTime = tvBackupTime;
    this.tvClone = tvClone;
    this.tvDataSize = tvDataSize;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvWaitForBackup = tvWaitForBackup;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater is told not to attach so
   * that it returns the item root, and addView attaches it afterwards.
   */
  @NonNull
  public static YunPhoneItemBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_item_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an RLinearLayout; that cast runs only after all nine lookups succeed, so a
   * wrong root type gives ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static YunPhoneItemBackupBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each break skips to the throw with missingId naming the failed lookup; if tv_data_size is
    // missing, for example, the five earlier lookups pass and the message ends in "tvDataSize".
    missingId: {
      missingId = "ivEditName";
      ImageView ivEditName = (ImageView) rootView.findViewById(R.id.iv_edit_name);
      if (ivEditName == null) {
        break missingId;
      }

      missingId = "ivStatus";
      ImageView ivStatus = (ImageView) rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      missingId = "tvBackupName";
      TextView tvBackupName = (TextView) rootView.findViewById(R.id.tv_backup_name);
      if (tvBackupName == null) {
        break missingId;
      }

      missingId = "tvBackupTime";
      TextView tvBackupTime = (TextView) rootView.findViewById(R.id.tv_backup_time);
      if (tvBackupTime == null) {
        break missingId;
      }

      missingId = "tvClone";
      RTextView tvClone = (RTextView) rootView.findViewById(R.id.tv_clone);
      if (tvClone == null) {
        break missingId;
      }

      missingId = "tvDataSize";
      TextView tvDataSize = (TextView) rootView.findViewById(R.id.tv_data_size);
      if (tvDataSize == null) {
        break missingId;
      }

      missingId = "tvDelete";
      RTextView tvDelete = (RTextView) rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvDeviceName";
      TextView tvDeviceName = (TextView) rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The last lookup; passing it is the only path to the return.
      missingId = "tvWaitForBackup";
      TextView tvWaitForBackup = (TextView) rootView.findViewById(R.id.tv_wait_for_backup);
      if (tvWaitForBackup == null) {
        break missingId;
      }

      return new YunPhoneItemBackupBinding((RLinearLayout) rootView, ivEditName, ivStatus,
          tvBackupName, tvBackupTime, tvClone, tvDataSize, tvDelete, tvDeviceName,
          tvWaitForBackup);
    }
    // Appends the field-style name to the fixed prefix and throws it as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
