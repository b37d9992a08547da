/*
 * Binds a small popup of three RTextView actions, cancel, change and delete, to typed fields.
 * inflate creates the layout and hands its root to bind; bind finds the views by ID in that order,
 * throws naming the first one absent, and otherwise returns a binding with all three set.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class PopGroupManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final RTextView changeButton;

  @NonNull
  public final RTextView deleteButton;

  /**
   * Private; all three buttons share a type, so the argument order in bind is what ties each field
   * to its ID.
   */
  private PopGroupManageBinding(@NonNull LinearLayout rootView, @NonNull RTextView cancelButton,
      @NonNull RTextView changeButton, @NonNull RTextView deleteButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeButton = changeButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind can cast it to
    // LinearLayout; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupManageBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // Lookups run cancel, change, delete; a null breaks out to the throw, so with change and
    // delete both absent the message names change.
    missingId: {
      missingId = "cancel";
      RTextView cancelButton = (RTextView) rootView.findViewById(R.id.cancel);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "change";
      RTextView changeButton = (RTextView) rootView.findViewById(R.id.change);
      if (changeButton == null) {
        break missingId;
      }

      missingId = "delete";
      RTextView deleteButton = (RTextView) rootView.findViewById(R.id.delete);
      if (deleteButton == null) {
        break missingId;
      }

      return new PopGroupManageBinding((LinearLayout) rootView, cancelButton, changeButton,
          deleteButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
