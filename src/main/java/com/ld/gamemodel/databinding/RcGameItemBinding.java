/*
 * Binds the rc_game_item layout, a LinearLayout row with a BlueDownloadButton, a game image and a
 * name text, to typed fields. Both inflate overloads pass the inflated row to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first id it cannot
 * find.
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

import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;

public final class RcGameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueDownloadButton blueDownloadButton;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameName;

  private RcGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull BlueDownloadButton blueDownloadButton, @NonNull ImageView gameImage,
      @NonNull TextView gameName) {
    this.rootView = rootView;
    this.blueDownloadButton = blueDownloadButton;
    this.gameImage = gameImage;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent; attaching is the addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blueDownloadButton;
      // The result of findViewById is cast to BlueDownloadButton on assignment, so a view of
      // another class under this id throws ClassCastException.
      BlueDownloadButton blueDownloadButton = rootView.findViewById(id);
      if (blueDownloadButton == null) {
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

      // The row root itself is cast to LinearLayout, so any other root type throws
      // ClassCastException here.
      return new RcGameItemBinding((LinearLayout) rootView, blueDownloadButton, gameImage,
          gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
