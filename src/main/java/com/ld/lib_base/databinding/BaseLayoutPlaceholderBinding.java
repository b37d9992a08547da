/*
 * Wraps the base_layout_placeholder layout, a LinearLayout root with one required LinearLayout
 * child found by the ll_placeholder id. Both inflate overloads lead to bind, which either returns
 * the typed references or throws when the child is missing.
 */
package com.ld.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_base.R;

public final class BaseLayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llPlaceholder;

  private BaseLayoutPlaceholderBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llPlaceholder) {
    this.rootLayout = rootLayout;
    this.llPlaceholder = llPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseLayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is attached afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutPlaceholderBinding bind(@NonNull View rootView) {
    // findViewById searches rootView itself as well as its descendants, so llPlaceholder is the
    // root view when the root carries that id.
    LinearLayout llPlaceholder = rootView.findViewById(R.id.ll_placeholder);
    if (llPlaceholder == null) {
      // With only one required view the missing name is fixed, so no labeled block is needed.
      throw new NullPointerException("Missing required view with ID: ".concat("llPlaceholder"));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new BaseLayoutPlaceholderBinding((LinearLayout) rootView, llPlaceholder);
  }
}
