/*
 * Binds the search_recommend_item_layout layout: a LinearLayout root with an ImageView and three
 * TextViews found by id. inflate creates the view and passes it to bind. bind checks the four
 * lookups in order and only then builds the binding; otherwise it throws with the first missing
 * view's resource name. The public root field is the root view itself, so it and getRoot() give
 * the same object.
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

public final class SearchRecommendItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView numberTv;

  /**
   * Although public, this is not a separate child: bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout root;

  private SearchRecommendItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gameIcon, @NonNull TextView gameName, @NonNull TextView label,
      @NonNull TextView numberTv, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.label = label;
    this.numberTv = numberTv;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_recommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is game_icon, game_name, label, number_tv, and id records the last one tried.
    missingId: {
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

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root of another type throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new SearchRecommendItemLayoutBinding((LinearLayout) rootView, gameIcon, gameName,
          label, numberTv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
