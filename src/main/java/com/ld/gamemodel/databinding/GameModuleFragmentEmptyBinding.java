/*
 * Holds the FrameLayout root of game_module_fragment_empty behind the ViewBinding interface; the
 * one-argument inflate passes a null parent with no attach, and every path ends in bind.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class GameModuleFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GameModuleFragmentEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameModuleFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameModuleFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_module_fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameModuleFragmentEmptyBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView; a non-null view whose
    // class is not a FrameLayout instead fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GameModuleFragmentEmptyBinding((FrameLayout) rootView);
  }
}
