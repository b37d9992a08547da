/*
 * Holds typed references to the views of the gift_game_item layout. inflate builds the layout and
 * hands its root to bind, which looks up nine child views by id and stores them in final fields.
 * bind is the only path to the private constructor and checks every lookup first, so a binding is
 * never built with a null field. A missing view stops construction with a NullPointerException
 * that names the missing id, and getRoot returns the outer LinearLayout.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.MyRecyclerView;
import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GiftGameItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gameInfoLayout;

  @NonNull
  public final LinearLayout giftAll;

  @NonNull
  public final MyRecyclerView giftList;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final RoundedImageView iconImg;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout showGiftButton;

  @NonNull
  public final TextView titleTextId;

  @NonNull
  public final TextView topType;

  private GiftGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout gameInfoLayout, @NonNull LinearLayout giftAll,
      @NonNull MyRecyclerView giftList, @NonNull TextView giftNum,
      @NonNull RoundedImageView iconImg, @NonNull LinearLayout labelLayout,
      @NonNull LinearLayout showGiftButton, @NonNull TextView titleTextId,
      @NonNull TextView topType) {
    this.rootView = rootView;
    this.gameInfoLayout = gameInfoLayout;
    this.giftAll = giftAll;
    this.giftList = giftList;
    this.giftNum = giftNum;
    this.iconImg = iconImg;
    this.labelLayout = labelLayout;
    this.showGiftButton = showGiftButton;
    this.titleTextId = titleTextId;
    this.topType = topType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root rather than the parent,
    // which is the view bind needs to cast; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.gift_game_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftGameItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so if both game_info_layout
      // and gift_all were missing only game_info_layout would be named.
      id = R.id.game_info_layout;
      RelativeLayout gameInfoLayout = rootView.findViewById(id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.gift_all;
      LinearLayout giftAll = rootView.findViewById(id);
      if (giftAll == null) {
        break missingId;
      }

      id = R.id.gift_list;
      MyRecyclerView giftList = rootView.findViewById(id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.gift_num;
      TextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.icon_img;
      RoundedImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.show_gift_button;
      LinearLayout showGiftButton = rootView.findViewById(id);
      if (showGiftButton == null) {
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

      // Runs only after all nine lookups succeed; the cast then throws ClassCastException if the
      // passed root is not a LinearLayout.
      return new GiftGameItemBinding((LinearLayout) rootView, gameInfoLayout, giftAll, giftList,
          giftNum, iconImg, labelLayout, showGiftButton, titleTextId, topType);
    }
    // Reached only through break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
