/*
 * Gives typed access to the recomm_title_view layout: a LinearLayout root with a TextView,
 * item_name, and a LinearLayout, show_more. bind looks up item_name and then show_more, stopping
 * at the first one that is missing. On a miss it throws a NullPointerException with that ID's
 * resource name; otherwise it returns a holder built from the root and both children.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class RecommTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * This is the same object as rootView, exposed under its own name. bind gets it by casting the
   * root, so it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout showMore;

  private RecommTitleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull LinearLayout root, @NonNull LinearLayout showMore) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.root = root;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached further down, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recomm_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.show_more;
      LinearLayout showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      return new RecommTitleViewBinding((LinearLayout) rootView, itemName, root, showMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
