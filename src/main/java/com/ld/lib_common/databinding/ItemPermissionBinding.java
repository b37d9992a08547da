/*
 * Gives typed access to the note and title text views of the item_permission layout, whose root is
 * a ConstraintLayout; inflate builds the tree and bind resolves both children before the private
 * constructor stores them.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  private ItemPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView note,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.note = note;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the view returned for bind, while a given parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its binding name.
    String missingId;
    // note is checked before title, so when both are missing the exception names note.
    missing: {
      TextView note = rootView.findViewById(R.id.note);
      if (note == null) {
        missingId = "note";
        break missing;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missing;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemPermissionBinding((ConstraintLayout) rootView, note, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
