/*
 * Binds the search_recommemd_sub_item_layout layout, whose root is an RLinearLayout. bind looks up
 * ten child views by id in a fixed order and stops at the first one that is missing, reporting its
 * resource name. Otherwise it passes all of them to the private constructor. inflate builds the
 * view from the layout and then defers to bind, so both entry points yield the same fully checked
 * binding. itemLayout is the root itself; the other public fields are found by id and include a
 * ConstraintLayout, a LinearLayout and a BlueDownloadButton.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RLinearLayout;

public final class SearchRecommemdSubItemLayoutBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout so getRoot returns that type without a cast.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView bespImg;

  @NonNull
  public final TextView bespTv;

  @NonNull
  public final BlueDownloadButton btnDownload;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageGame;

  @NonNull
  public final TextView infoTv;

  /**
   * References the root, not a child, so it always equals rootView.
   */
  @NonNull
  public final RLinearLayout itemLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMarketContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private SearchRecommemdSubItemLayoutBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView bespImg, @NonNull TextView bespTv, @NonNull BlueDownloadButton btnDownload,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageGame,
      @NonNull TextView infoTv, @NonNull RLinearLayout itemLayout,
      @NonNull LinearLayout labelLayout, @NonNull TextView tvLabel,
      @NonNull TextView tvMarketContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bespImg = bespImg;
    this.bespTv = bespTv;
    this.btnDownload = btnDownload;
    this.contentLayout = contentLayout;
    this.imageGame = imageGame;
    this.infoTv = infoTv;
    this.itemLayout = itemLayout;
    this.labelLayout = labelLayout;
    this.tvLabel = tvLabel;
    this.tvMarketContent = tvMarketContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommemdSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommemdSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that root stays the
    // layout's own root view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_recommemd_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommemdSubItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups run in this order. On the first null, the break skips the constructor call and
    // id is left at that view's id. Example: if both tvLabel and tvTitle are absent, tvLabel is
    // reported because it is checked first.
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

      id = R.id.btnDownload;
      BlueDownloadButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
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

      // Taken by casting the root, so no id is checked for it. A root that is not an RLinearLayout
      // throws ClassCastException.
      RLinearLayout itemLayout = (RLinearLayout) rootView;

      id = R.id.labelLayout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMarketContent;
      TextView tvMarketContent = rootView.findViewById(id);
      if (tvMarketContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchRecommemdSubItemLayoutBinding((RLinearLayout) rootView, bespImg, bespTv,
          btnDownload, contentLayout, imageGame, infoTv, itemLayout, labelLayout, tvLabel,
          tvMarketContent, tvTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
