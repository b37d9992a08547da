/*
 * Binds the three text views of the item_paid_change_detail layout under a LinearLayout root.
 * inflate builds the tree and hands its root to bind. bind resolves the views by ID in a fixed
 * order, stops at the first absent one and throws a NullPointerException naming it.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemPaidChangeDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView afterDeviceId;

  public final TextView beforeDeviceId;

  public final TextView duration;

  /**
   * Private, so each instance comes from bind with all three fields non-null.
   */
  private ItemPaidChangeDetailBinding(LinearLayout rootView, TextView afterDeviceId,
      TextView beforeDeviceId, TextView duration) {
    this.rootView = rootView;
    this.afterDeviceId = afterDeviceId;
    this.beforeDeviceId = beforeDeviceId;
    this.duration = duration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPaidChangeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPaidChangeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the inflater returns the layout root, not the parent it
    // would return if told to attach.
    View root = inflater.inflate(R.layout.item_paid_change_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPaidChangeDetailBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // The before and after ID views share their IDs with item_free_change_record; findViewById
    // searches only below rootView, so a binding never picks up views from the other layout.
    missingId: {
      missingId = "tvAfterDeviceId";
      TextView afterDeviceId = rootView.findViewById(R.id.tv_after_device_id);
      if (afterDeviceId == null) {
        break missingId;
      }

      missingId = "tvBeforeDeviceId";
      TextView beforeDeviceId = rootView.findViewById(R.id.tv_before_device_id);
      if (beforeDeviceId == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView duration = rootView.findViewById(R.id.tv_duration);
      if (duration == null) {
        break missingId;
      }

      // All three lookups succeeded; if the root is not a LinearLayout, this cast fails with
      // ClassCastException.
      return new ItemPaidChangeDetailBinding((LinearLayout) rootView, afterDeviceId, beforeDeviceId,
          duration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
