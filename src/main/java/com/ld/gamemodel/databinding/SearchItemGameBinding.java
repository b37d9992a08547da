/*
 * Binds the search_item_game layout to typed fields. The layout is either inflated here or handed
 * in, and then eight child views are found by id and stored, with the root, as final fields. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so a
 * binding exists only once every lookup has succeeded. itemLayout is not looked up: it is the root
 * LinearLayout itself, so itemLayout and getRoot() return the same object.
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

public final class SearchItemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bespImg;

  @NonNull
  public final TextView bespTv;

  @NonNull
  public final BlueDownloadButton btnDownload;

  @NonNull
  public final ImageView imageGame;

  @NonNull
  public final TextView infoTv;

  /**
   * Same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView marketLabelTv;

  @NonNull
  public final TextView normalLabelTv;

  @NonNull
  public final TextView tvTitle;

  private SearchItemGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView bespImg,
      @NonNull TextView bespTv, @NonNull BlueDownloadButton btnDownload,
      @NonNull ImageView imageGame, @NonNull TextView infoTv, @NonNull LinearLayout itemLayout,
      @NonNull TextView marketLabelTv, @NonNull TextView normalLabelTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bespImg = bespImg;
    this.bespTv = bespTv;
    this.btnDownload = btnDownload;
    this.imageGame = imageGame;
    this.infoTv = infoTv;
    this.itemLayout = itemLayout;
    this.marketLabelTv = marketLabelTv;
    this.normalLabelTv = normalLabelTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand. Inflating with true would make the inflater return parent
    // rather than the new item, and bind would then search from the wrong view. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.search_item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. If
    // several are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.bespImg;
      ImageView bespImg = rootView.findViewById(id);
      if (bespImg == null) {
        break missingId;
      }

      id = R.id.bespTv;
      TextView bespTv = rootView.findViewById(id);
      if (bespTv == null) {
        break missingId;
      }

      id = R.id.btn_download;
      BlueDownloadButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.imageGame;
      ImageView imageGame = rootView.findViewById(id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.marketLabelTv;
      TextView marketLabelTv = rootView.findViewById(id);
      if (marketLabelTv == null) {
        break missingId;
      }

      id = R.id.normalLabelTv;
      TextView normalLabelTv = rootView.findViewById(id);
      if (normalLabelTv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchItemGameBinding((LinearLayout) rootView, bespImg, bespTv, btnDownload,
          imageGame, infoTv, itemLayout, marketLabelTv, normalLabelTv, tvTitle);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
