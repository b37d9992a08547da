/*
 * Binds item_item_mini_game, where two image views and two text views are found under a
 * LinearLayout root and stored in final fields. inflate creates the tree detached, attaches it
 * only on request, then calls bind. bind can also be called on a view inflated elsewhere. Lookups
 * stop at the first missing id and throw a NullPointerException that names it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemItemMiniGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageGame;

  @NonNull
  public final RoundedImageView imageWechat;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvName;

  private ItemItemMiniGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageGame,
      @NonNull RoundedImageView imageWechat, @NonNull TextView tvBtn, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageGame = imageGame;
    this.imageWechat = imageWechat;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root for bind; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_item_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemMiniGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: if imageGame and tvName were both absent, only imageGame
      // would be named.
      id = R.id.imageGame;
      ImageView imageGame = rootView.findViewById(id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.imageWechat;
      RoundedImageView imageWechat = rootView.findViewById(id);
      if (imageWechat == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type throws ClassCastException only
      // after every child was found.
      return new ItemItemMiniGameBinding((LinearLayout) rootView, imageGame, imageWechat, tvBtn,
          tvName);
    }
    // id is the id whose lookup returned null; getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
