/*
 * Binds the game_dating_layout layout, a LinearLayout root around a single MVPager2 banner.
 * inflate builds the layout and may add it to a parent, then passes it to bind. bind looks up
 * banner_view and returns the holder, or throws a NullPointerException that names that ID.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.game.view.MVPager2;
import com.ld.gamemodel.R;

public final class GameDatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MVPager2 bannerView;

  private GameDatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull MVPager2 bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the only attach is the explicit add, which needs a non-null parent.
    View root = inflater.inflate(R.layout.game_dating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDatingLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Only one lookup, so the error path can only ever report banner_view.
    missingId: {
      id = R.id.banner_view;
      MVPager2 bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new GameDatingLayoutBinding((LinearLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
