/*
 * Typed binding for the games_item layout: a LinearLayout root with an inner LinearLayout, an
 * ImageView and a TextView. inflate creates the views, and bind resolves the three ids in order.
 * bind either returns a binding whose fields never change or throws NullPointerException naming
 * the first missing id.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class GamesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameName;

  private GamesItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLl,
      @NonNull ImageView gameImage, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.gameImage = gameImage;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures that the layout root, not the parent, is returned and cast in bind; the root
    // is attached through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.games_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if container_ll is found but game_image is not, id holds R.id.game_image at the
      // break, so the message names game_image.
      id = R.id.container_ll;
      LinearLayout containerLl = rootView.findViewById(id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.game_image;
      ImageView gameImage = rootView.findViewById(id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new GamesItemBinding((LinearLayout) rootView, containerLl, gameImage, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
