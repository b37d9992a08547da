/*
 * Wraps the views of the new_game_list_item layout in one object, so callers reach each child
 * through a typed public field instead of looking it up again. Both inflate overloads end in bind.
 * bind looks up the ten child ids under the given root, stops at the first one absent, and
 * otherwise builds the instance around the root cast to LinearLayout. Every field is final and set
 * once in the private constructor, so an instance can only come from bind.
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

public final class NewGameListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueDownloadButton downloadButton;

  @NonNull
  public final LinearLayout giftAll;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView titleTextId;

  @NonNull
  public final TextView topType;

  private NewGameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull BlueDownloadButton downloadButton, @NonNull LinearLayout giftAll,
      @NonNull TextView giftNum, @NonNull ImageView iconImg, @NonNull LinearLayout labelLayout,
      @NonNull TextView labelTv, @NonNull ImageView sortImg, @NonNull TextView sortText,
      @NonNull TextView titleTextId, @NonNull TextView topType) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.giftAll = giftAll;
    this.giftNum = giftNum;
    this.iconImg = iconImg;
    this.labelLayout = labelLayout;
    this.labelTv = labelTv;
    this.sortImg = sortImg;
    this.sortText = sortText;
    this.titleTextId = titleTextId;
    this.topType = topType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the row starts detached and its layout root
    // gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, when given, only supplies layout params,
    // and the addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGameListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names the view
    // that was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a root containing all ten
    // ids reaches the return.
    missingId: {
      id = R.id.download_button;
      BlueDownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.gift_all;
      LinearLayout giftAll = rootView.findViewById(id);
      if (giftAll == null) {
        break missingId;
      }

      id = R.id.gift_num;
      TextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView sortImg = rootView.findViewById(id);
      if (sortImg == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.title_text_id;
      TextView titleTextId = rootView.findViewById(id);
      if (titleTextId == null) {
        break missingId;
      }

      id = R.id.top_type;
      TextView topType = rootView.findViewById(id);
      if (topType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new NewGameListItemBinding((LinearLayout) rootView, downloadButton, giftAll, giftNum,
          iconImg, labelLayout, labelTv, sortImg, sortText, titleTextId, topType);
    }
    // Ids are checked in the order written and only the first absent one is reported. For example,
    // with both gift_num and sort_text absent, the message names gift_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
