/*
 * Gives typed access to the two buttons, content text, list and title of the dialog_permission
 * layout, whose root is an RLinearLayout. inflate builds the view tree and forwards it to bind;
 * bind finds the five children in a fixed order and only constructs the binding once every one is
 * present, so its public fields are never null.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView btnLeft;

  @NonNull
  public final RTextView btnRight;

  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private DialogPermissionBinding(@NonNull RLinearLayout rootView, @NonNull RTextView btnLeft,
      @NonNull RTextView btnRight, @NonNull TextView content, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but attach false, so the returned View is the
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // The no-parent overload passes null and false, so it never reaches addView; passing true with
    // a null parent would fail there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its binding name.
    String missingId;
    // Lookups run from btnLeft to title and stop at the first miss; if btn_right and list are both
    // absent, the message names only btnRight.
    missing: {
      RTextView btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        missingId = "btnLeft";
        break missing;
      }

      RTextView btnRight = rootView.findViewById(R.id.btn_right);
      if (btnRight == null) {
        missingId = "btnRight";
        break missing;
      }

      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missing;
      }

      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        missingId = "list";
        break missing;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missing;
      }

      // The cast assumes the layout root is an RLinearLayout; any other root type throws
      // ClassCastException.
      return new DialogPermissionBinding((RLinearLayout) rootView, btnLeft, btnRight, content, list,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
