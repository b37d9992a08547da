/*
 * Wraps the root LinearLayout of the game_list_item layout and holds typed references to its
 * nineteen child views, so callers read fields instead of searching the view tree. Both inflate
 * overloads build the tree and pass it to bind. bind looks up every required id in a fixed order,
 * stops at the first one it cannot find, and calls the private constructor only when all of them
 * are present. Fields never change after construction, and getRoot returns the same view that was
 * passed to bind.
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

public final class GameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final BlueDownloadButton downloadButton;

  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final TextView downloadNum;

  @NonNull
  public final TextView gameSize;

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
  public final TextView orderNum;

  @NonNull
  public final LinearLayout sizeLl;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView titleTextId;

  @NonNull
  public final TextView topType;

  /**
   * Declared as plain View, so a widget of any class can carry this id and still pass the type
   * check in bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is its only caller and every field is non-null once constructed; it stores
   * references and does no lookup of its own.
   */
  private GameListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout couponLl,
      @NonNull TextView couponNum, @NonNull BlueDownloadButton downloadButton,
      @NonNull LinearLayout downloadLl, @NonNull TextView downloadNum,
      @NonNull TextView gameSize, @NonNull LinearLayout giftAll, @NonNull TextView giftNum,
      @NonNull ImageView iconImg, @NonNull LinearLayout labelLayout, @NonNull TextView labelTv,
      @NonNull TextView orderNum, @NonNull LinearLayout sizeLl, @NonNull ImageView sortImg,
      @NonNull TextView sortText, @NonNull TextView titleTextId, @NonNull TextView topType,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.couponLl = couponLl;
    this.couponNum = couponNum;
    this.downloadButton = downloadButton;
    this.downloadLl = downloadLl;
    this.downloadNum = downloadNum;
    this.gameSize = gameSize;
    this.giftAll = giftAll;
    this.giftNum = giftNum;
    this.iconImg = iconImg;
    this.labelLayout = labelLayout;
    this.labelTv = labelTv;
    this.orderNum = orderNum;
    this.sizeLl = sizeLl;
    this.sortImg = sortImg;
    this.sortText = sortText;
    this.titleTextId = titleTextId;
    this.topType = topType;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than the parent; a given parent still
    // shapes the root's layout params, and the root is attached on the next lines.
    View root = inflater.inflate(R.layout.game_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.coupon_ll;
      // findViewById also matches rootView itself and casts to the declared type, so a view with
      // this id but another class throws ClassCastException instead of breaking.
      LinearLayout couponLl = rootView.findViewById(id);
      if (couponLl == null) {
        break missingId;
      }

      // Lookups run in declaration order: if coupon_ll is found but coupon_num is not, id already
      // holds R.id.coupon_num at the break, so the message names coupon_num even when later views
      // are missing too.
      id = R.id.coupon_num;
      TextView couponNum = rootView.findViewById(id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.download_button;
      BlueDownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = rootView.findViewById(id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.download_num;
      TextView downloadNum = rootView.findViewById(id);
      if (downloadNum == null) {
        break missingId;
      }

      id = R.id.game_size;
      TextView gameSize = rootView.findViewById(id);
      if (gameSize == null) {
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

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.size_ll;
      LinearLayout sizeLl = rootView.findViewById(id);
      if (sizeLl == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root class throws ClassCastException
      // here, after every lookup has succeeded.
      return new GameListItemBinding((LinearLayout) rootView, couponLl, couponNum, downloadButton,
          downloadLl, downloadNum, gameSize, giftAll, giftNum, iconImg, labelLayout, labelTv,
          orderNum, sizeLl, sortImg, sortText, titleTextId, topType, view, view2);
    }
    // getResourceName yields the package:type/entry form, so the message shows the id's name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
