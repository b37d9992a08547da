/*
 * Binds the gm_empty_layout layout, which exposes no child views, so only its ConstraintLayout
 * root is kept and returned by getRoot.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class GmEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GmEmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself comes back; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.gm_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmEmptyLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds, and no child lookup would touch rootView, so without this check a
    // null root would end up inside the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GmEmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
