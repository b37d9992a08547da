/*
 * Gives typed access to the two text views of the item_new_group_list layout under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind finds each view by ID and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemNewGroupListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView groupName;

  public final TextView groupSize;

  /**
   * Private; reached only from bind after both lookups succeeded.
   */
  private ItemNewGroupListBinding(LinearLayout rootView, TextView groupName, TextView groupSize) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.groupSize = groupSize;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNewGroupListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewGroupListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root and not the parent; the
    // parent is attached to separately.
    View root = inflater.inflate(R.layout.item_new_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNewGroupListBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Breaking out skips the return; if tv_group_name is missing, the message names "tvGroupName"
    // and tv_group_size is never looked up.
    missingId: {
      missingId = "tvGroupName";
      TextView groupName = rootView.findViewById(R.id.tv_group_name);
      if (groupName == null) {
        break missingId;
      }

      missingId = "tvGroupSize";
      TextView groupSize = rootView.findViewById(R.id.tv_group_size);
      if (groupSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemNewGroupListBinding((LinearLayout) rootView, groupName, groupSize);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
