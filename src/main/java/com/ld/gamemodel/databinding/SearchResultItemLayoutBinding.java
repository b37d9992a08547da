/*
 * Binds the search_result_item_layout layout: a LinearLayout root with a BlueDownloadButton, an
 * ImageView and two TextViews found by id. inflate builds the view and forwards it to bind, which
 * is the only code that calls the private constructor, so a returned binding never has a null
 * field. No public field repeats the root; it is reached only through getRoot().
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

public final class SearchResultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueDownloadButton downloadBtn;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  private SearchResultItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BlueDownloadButton downloadBtn, @NonNull TextView gameDesc,
      @NonNull ImageView gameIcon, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.gameDesc = gameDesc;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching by hand keeps root equal to the item
    // view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.search_result_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // After a break, id holds the first id whose lookup returned null, checked in the order
    // download_btn, game_desc, game_icon, game_name.
    missingId: {
      id = R.id.download_btn;
      BlueDownloadButton downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.game_desc;
      TextView gameDesc = rootView.findViewById(id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      // The root is cast here without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new SearchResultItemLayoutBinding((LinearLayout) rootView, downloadBtn, gameDesc,
          gameIcon, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
