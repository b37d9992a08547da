/*
 * Wraps the common_item_empty_common layout, a RelativeLayout root with one ImageView and one
 * TextView, in typed final fields. bind finds both children by id and throws if either is missing,
 * and inflate creates the tree and defers to bind.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;

public final class CommonItemEmptyCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final TextView tvContent;

  private CommonItemEmptyCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icEmpty, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemEmptyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemEmptyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.common_item_empty_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemEmptyCommonBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.ic_empty;
      ImageView icEmpty = rootView.findViewById(id);
      if (icEmpty == null) {
        missingId = "icEmpty";
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      // Throws ClassCastException if the given tree's root is not a RelativeLayout.
      return new CommonItemEmptyCommonBinding((RelativeLayout) rootView, icEmpty, tvContent);
    }
    // icEmpty is checked first, so a tree missing both ids reports icEmpty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
