/*
 * Wraps the inflated base_empty_view layout, whose root is a RelativeLayout holding an image and a
 * text view. Callers reach it through inflate, which always ends in bind. bind looks up each
 * required child by id and hands out typed references, or fails with the name of the first child
 * it can't find.
 */
package com.ld.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_base.R;

public final class BaseEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  private BaseEmptyViewBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.ivEmpty = ivEmpty;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params, then adds the
    // view by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyViewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records its field name and breaks out of this labeled block to the throw
    // below; only when all three views are found does the method return from inside the block.
    missingId: {
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        missingId = "ivEmpty";
        break missingId;
      }

      // findViewById also checks rootView itself, so rlRoot is the root when the root carries the
      // rl_root id.
      RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        missingId = "rlRoot";
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      return new BaseEmptyViewBinding((RelativeLayout) rootView, ivEmpty, rlRoot, tvContent);
    }
    // For example, a layout without tv_content gives "Missing required view with ID: tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
