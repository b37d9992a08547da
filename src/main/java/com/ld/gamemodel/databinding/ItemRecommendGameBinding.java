/*
 * Wraps the item_recommend_game layout in one object with a public final field per view: a
 * ConstraintLayout root holding a BlueDownloadButton, two ImageViews, a LinearLayout named table
 * and five TextViews. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves all nine children by ID in a fixed order and builds the instance. The no-parent
 * overload passes null and false, so the result is detached and gets no parent layout params. An
 * instance never changes after construction.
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

public final class ItemRecommendGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlueDownloadButton btnDownload;

  @NonNull
  public final ImageView imageGame;

  @NonNull
  public final ImageView imageHot;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownloadNum;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlueDownloadButton btnDownload, @NonNull ImageView imageGame,
      @NonNull ImageView imageHot, @NonNull LinearLayout table, @NonNull TextView tvContent,
      @NonNull TextView tvDownloadNum, @NonNull TextView tvLabel, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imageGame = imageGame;
    this.imageHot = imageHot;
    this.table = table;
    this.tvContent = tvContent;
    this.tvDownloadNum = tvDownloadNum;
    this.tvLabel = tvLabel;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here. Attaching is left to the addView
    // call, so both paths go through the same bind step.
    View root = inflater.inflate(R.layout.item_recommend_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. If, say, tvLabel is absent, the break
    // happens with id equal to R.id.tvLabel, and the checks for tvSize and tvTitle never run.
    missingId: {
      id = R.id.btnDownload;
      BlueDownloadButton btnDownload = (BlueDownloadButton) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.imageGame;
      ImageView imageGame = (ImageView) rootView.findViewById(id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.imageHot;
      ImageView imageHot = (ImageView) rootView.findViewById(id);
      if (imageHot == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = (LinearLayout) rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadNum;
      TextView tvDownloadNum = (TextView) rootView.findViewById(id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A view whose root is another type fails here with a
      // ClassCastException, after all child lookups have succeeded.
      return new ItemRecommendGameBinding((ConstraintLayout) rootView, btnDownload, imageGame,
          imageHot, table, tvContent, tvDownloadNum, tvLabel, tvSize, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // NullPointerException reports a layout that lacks a required child, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
