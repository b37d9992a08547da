/*
 * Gives typed access to the two children of the item_change_group layout, whose root is a plain
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind finds each child by
 * ID and throws, naming the first that is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemChangeGroupBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView check;

  public final TextView name;

  /**
   * Reached only through bind, so both check and name are non-null.
   */
  private ItemChangeGroupBinding(RelativeLayout rootView, ImageView check, TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.name = name;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemChangeGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChangeGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because attaching would make it return the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.item_change_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChangeGroupBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // A failed lookup breaks out to the throw; if both views are missing, only "check" is
    // reported, since it is looked up first.
    missingId: {
      missingId = "check";
      ImageView check = rootView.findViewById(R.id.check);
      if (check == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // This requires the root view to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new ItemChangeGroupBinding((RelativeLayout) rootView, check, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
