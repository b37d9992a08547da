/*
 * Gives typed access to the recommend_game_item layout: a FrameLayout root wrapping one required
 * RvInCoordinator, content_rc. inflate builds the layout without attaching it, adds the root to
 * the parent on request, and calls bind. bind returns the holder, or throws naming content_rc if
 * the lookup under the root finds nothing.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.RvInCoordinator;
import com.ld.gamemodel.R;

public final class RecommendGameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RvInCoordinator contentRc;

  private RecommendGameItemBinding(@NonNull FrameLayout rootView,
      @NonNull RvInCoordinator contentRc) {
    this.rootView = rootView;
    this.contentRc = contentRc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_rc;
      // findViewById searches the root and its descendants. If a view of a different class has
      // this ID, the assignment throws ClassCastException before the null check is reached.
      RvInCoordinator contentRc = rootView.findViewById(id);
      if (contentRc == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a FrameLayout fails here.
      return new RecommendGameItemBinding((FrameLayout) rootView, contentRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
