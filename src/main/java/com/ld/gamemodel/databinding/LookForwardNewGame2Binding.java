/*
 * Wraps the look_forward_new_game2 layout, whose root view is itself the RvInCoordinator exposed
 * as rv. bind does no id lookup: it checks the root for null, casts it and stores the same object
 * both as the root and as rv. As a result, getRoot() and rv always refer to one view.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.RvInCoordinator;
import com.ld.gamemodel.R;

public final class LookForwardNewGame2Binding implements ViewBinding {
  @NonNull
  private final RvInCoordinator rootView;

  @NonNull
  public final RvInCoordinator rv;

  private LookForwardNewGame2Binding(@NonNull RvInCoordinator rootView,
      @NonNull RvInCoordinator rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RvInCoordinator getRoot() {
    return rootView;
  }

  @NonNull
  public static LookForwardNewGame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookForwardNewGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.look_forward_new_game2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookForwardNewGame2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not an RvInCoordinator, this cast throws ClassCastException rather than the
    // NullPointerException thrown for null.
    RvInCoordinator rv = (RvInCoordinator) rootView;

    return new LookForwardNewGame2Binding((RvInCoordinator) rootView, rv);
  }
}
