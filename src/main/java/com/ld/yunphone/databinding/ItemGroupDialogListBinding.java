/*
 * Binds the item_group_dialog_list layout, whose root is a RelativeLayout, to two children. One is
 * a TextView with ID name and the other is an RTextView with ID num. bind looks up name first and
 * then num, and builds the instance only when both exist. Otherwise it throws a
 * NullPointerException naming the first child that is missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ItemGroupDialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as RTextView, so the view with ID num must be that class or a subclass of it. Otherwise
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RTextView numText;

  private ItemGroupDialogListBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull RTextView numText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached below; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDialogListBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      // The reported names follow the IDs, not the fields: a missing name view is reported as
      // "name", even though the field is nameText. If both are missing, only "name" is reported.
      missingId = "name";
      TextView nameText = rootView.findViewById(R.id.name);
      if (nameText == null) {
        break missingId;
      }

      missingId = "num";
      RTextView numText = rootView.findViewById(R.id.num);
      if (numText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both children are found.
      return new ItemGroupDialogListBinding((RelativeLayout) rootView, nameText, numText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
