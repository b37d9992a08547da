/*
 * Wraps the base_frg_empty_layout layout, which binds no child views and exposes only its
 * FrameLayout root through getRoot.
 */
package com.ld.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_base.R;

public final class BaseFrgEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  private BaseFrgEmptyLayoutBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseFrgEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFrgEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view to parent, which must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_frg_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFrgEmptyLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check is what rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new BaseFrgEmptyLayoutBinding((FrameLayout) rootView);
  }
}
