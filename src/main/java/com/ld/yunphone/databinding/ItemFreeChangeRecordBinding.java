/*
 * Exposes the eleven text views of the item_free_change_record layout on an RConstraintLayout
 * root. Each value view except time is paired with a separate label view. inflate builds the tree
 * and delegates to bind, which looks up every child by ID in a fixed order. The first absent child
 * ends the lookups with a NullPointerException naming it, so a returned binding always has all
 * eleven views.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemFreeChangeRecordBinding implements ViewBinding {
  private final RConstraintLayout rootView;

  public final TextView afterDeviceId;

  public final TextView afterDeviceIdLabel;

  public final TextView afterType;

  public final TextView afterTypeLabel;

  public final TextView beforeDeviceId;

  public final TextView beforeDeviceIdLabel;

  public final TextView beforeType;

  public final TextView beforeTypeLabel;

  public final TextView keepData;

  public final TextView keepDataLabel;

  public final TextView time;

  /**
   * Private, so every instance comes from bind after all eleven lookups succeeded.
   */
  private ItemFreeChangeRecordBinding(RConstraintLayout rootView, TextView afterDeviceId,
      TextView afterDeviceIdLabel, TextView afterType, TextView afterTypeLabel,
      TextView beforeDeviceId, TextView beforeDeviceIdLabel, TextView beforeType,
      TextView beforeTypeLabel, TextView keepData, TextView keepDataLabel, TextView time) {
    this.rootView = rootView;
    this.afterDeviceId = afterDeviceId;
    this.afterDeviceIdLabel = afterDeviceIdLabel;
    this.afterType = afterType;
    this.afterTypeLabel = afterTypeLabel;
    this.beforeDeviceId = beforeDeviceId;
    this.beforeDeviceIdLabel = beforeDeviceIdLabel;
    this.beforeType = beforeType;
    this.beforeTypeLabel = beforeTypeLabel;
    this.keepData = keepData;
    this.keepDataLabel = keepDataLabel;
    this.time = time;
  }

  @Override
  public RConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFreeChangeRecordBinding inflate(LayoutInflater inflater) {
    // The null parent means layout parameters declared on the layout's root are not applied until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  public static ItemFreeChangeRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached manually below rather than by the inflater, because the inflater would
    // return the parent and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_free_change_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreeChangeRecordBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Lookups proceed value, then label, for the after and before pairs, then the keep-data pair
    // and time. When several views are absent, the earliest in that order is the one named.
    missingId: {
      // The same ID is also used by item_paid_change_detail; findViewById searches only below
      // rootView, so each binding finds the view in its own layout.
      missingId = "tvAfterDeviceId";
      TextView afterDeviceId = rootView.findViewById(R.id.tv_after_device_id);
      if (afterDeviceId == null) {
        break missingId;
      }

      missingId = "tvAfterDeviceIdLabel";
      TextView afterDeviceIdLabel = rootView.findViewById(R.id.tv_after_device_id_label);
      if (afterDeviceIdLabel == null) {
        break missingId;
      }

      missingId = "tvAfterType";
      TextView afterType = rootView.findViewById(R.id.tv_after_type);
      if (afterType == null) {
        break missingId;
      }

      missingId = "tvAfterTypeLabel";
      TextView afterTypeLabel = rootView.findViewById(R.id.tv_after_type_label);
      if (afterTypeLabel == null) {
        break missingId;
      }

      missingId = "tvBeforeDeviceId";
      TextView beforeDeviceId = rootView.findViewById(R.id.tv_before_device_id);
      if (beforeDeviceId == null) {
        break missingId;
      }

      missingId = "tvBeforeDeviceIdLabel";
      TextView beforeDeviceIdLabel = rootView.findViewById(R.id.tv_before_device_id_label);
      if (beforeDeviceIdLabel == null) {
        break missingId;
      }

      missingId = "tvBeforeType";
      TextView beforeType = rootView.findViewById(R.id.tv_before_type);
      if (beforeType == null) {
        break missingId;
      }

      missingId = "tvBeforeTypeLabel";
      TextView beforeTypeLabel = rootView.findViewById(R.id.tv_before_type_label);
      if (beforeTypeLabel == null) {
        break missingId;
      }

      missingId = "tvKeepData";
      TextView keepData = rootView.findViewById(R.id.tv_keep_data);
      if (keepData == null) {
        break missingId;
      }

      missingId = "tvKeepDataLabel";
      TextView keepDataLabel = rootView.findViewById(R.id.tv_keep_data_label);
      if (keepDataLabel == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView time = rootView.findViewById(R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root is not an
      // RConstraintLayout.
      return new ItemFreeChangeRecordBinding((RConstraintLayout) rootView, afterDeviceId,
          afterDeviceIdLabel, afterType, afterTypeLabel, beforeDeviceId, beforeDeviceIdLabel,
          beforeType, beforeTypeLabel, keepData, keepDataLabel, time);
    }
    // For example, if only tv_keep_data_label is absent, the nine lookups before it succeed, the
    // message ends with "tvKeepDataLabel", and tv_time is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
