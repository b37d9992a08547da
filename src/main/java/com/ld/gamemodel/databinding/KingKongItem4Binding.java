/*
 * Binds king_kong_item4, whose LinearLayout root is also the single exposed view, llContainer.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class KingKongItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  private KingKongItem4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KingKongItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KingKongItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view goes straight to bind, which does no lookup and only casts it. Attaching
    // to parent happens through addView when requested.
    View root = inflater.inflate(R.layout.king_kong_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KingKongItem4Binding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null argument from being stored as both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llContainer and rootView end up as the same object.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new KingKongItem4Binding((LinearLayout) rootView, llContainer);
  }
}
