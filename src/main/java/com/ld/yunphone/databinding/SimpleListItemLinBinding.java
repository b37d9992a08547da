/*
 * Binds a one-text list item: bind finds the single RTextView under the given LinearLayout root
 * and throws if it is absent, and inflate creates the layout before calling bind.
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

public final class SimpleListItemLinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView nameText;

  private SimpleListItemLinBinding(@NonNull LinearLayout rootView, @NonNull RTextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies LayoutParams, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_list_item_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single view to find, the check throws directly without a labelled block, reporting the
   * name tvGName.
   */
  @NonNull
  public static SimpleListItemLinBinding bind(@NonNull View rootView) {
    RTextView nameText = (RTextView) rootView.findViewById(R.id.tv_g_name);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvGName"));
    }

    // Casts the root to LinearLayout; a root of another type throws ClassCastException.
    return new SimpleListItemLinBinding((LinearLayout) rootView, nameText);
  }
}
