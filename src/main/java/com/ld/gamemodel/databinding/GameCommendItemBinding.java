/*
 * Binds the fifteen child views of the game_commend_item layout, including the avatar, name, time
 * labels, content text, like and reply controls, and reply containers, under a LinearLayout root.
 * inflate builds the layout and optionally attaches it, and both routes end in bind. bind resolves
 * each child by ID in a fixed order. The first child that is not found stops construction with a
 * NullPointerException carrying its resource name, so a partly bound instance never exists.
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

/**
 * The root is private and reachable only through getRoot; each child view is a public final field.
 */
public final class GameCommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commendContainerLl;

  @NonNull
  public final LinearLayout commendLl;

  @NonNull
  public final TextView commendSizeTv;

  @NonNull
  public final TextView commendTv1;

  @NonNull
  public final TextView commendTv2;

  @NonNull
  public final TextView commendsTv;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final LinearLayout goodLl;

  @NonNull
  public final TextView goodTv;

  @NonNull
  public final RoundedImageView headerImage;

  @NonNull
  public final ImageView sendImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView timeTv2;

  @NonNull
  public final TextView userName;

  /**
   * The argument order must match the call in bind: the root comes first, then the children in the
   * same alphabetical order as the fields.
   */
  private GameCommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commendContainerLl, @NonNull LinearLayout commendLl,
      @NonNull TextView commendSizeTv, @NonNull TextView commendTv1, @NonNull TextView commendTv2,
      @NonNull TextView commendsTv, @NonNull TextView contentText, @NonNull ImageView goodImage,
      @NonNull LinearLayout goodLl, @NonNull TextView goodTv,
      @NonNull RoundedImageView headerImage, @NonNull ImageView sendImg, @NonNull TextView timeTv,
      @NonNull TextView timeTv2, @NonNull TextView userName) {
    this.rootView = rootView;
    this.commendContainerLl = commendContainerLl;
    this.commendLl = commendLl;
    this.commendSizeTv = commendSizeTv;
    this.commendTv1 = commendTv1;
    this.commendTv2 = commendTv2;
    this.commendsTv = commendsTv;
    this.contentText = contentText;
    this.goodImage = goodImage;
    this.goodLl = goodLl;
    this.goodTv = goodTv;
    this.headerImage = headerImage;
    this.sendImg = sendImg;
    this.timeTv = timeTv;
    this.timeTv2 = timeTv2;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the add below is the single attach step; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.game_commend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCommendItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Fifteen sequential lookups share the single id variable; for example, if time_tv2 is missing
    // but every earlier view is found, the block exits after the time_tv2 lookup with id equal to
    // R.id.time_tv2.
    missingId: {
      id = R.id.commend_container_ll;
      LinearLayout commendContainerLl = rootView.findViewById(id);
      if (commendContainerLl == null) {
        break missingId;
      }

      id = R.id.commend_ll;
      LinearLayout commendLl = rootView.findViewById(id);
      if (commendLl == null) {
        break missingId;
      }

      id = R.id.commend_size_tv;
      TextView commendSizeTv = rootView.findViewById(id);
      if (commendSizeTv == null) {
        break missingId;
      }

      id = R.id.commend_tv1;
      TextView commendTv1 = rootView.findViewById(id);
      if (commendTv1 == null) {
        break missingId;
      }

      id = R.id.commend_tv2;
      TextView commendTv2 = rootView.findViewById(id);
      if (commendTv2 == null) {
        break missingId;
      }

      id = R.id.commends_tv;
      TextView commendsTv = rootView.findViewById(id);
      if (commendsTv == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.good_image;
      ImageView goodImage = rootView.findViewById(id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_ll;
      LinearLayout goodLl = rootView.findViewById(id);
      if (goodLl == null) {
        break missingId;
      }

      id = R.id.good_tv;
      TextView goodTv = rootView.findViewById(id);
      if (goodTv == null) {
        break missingId;
      }

      id = R.id.header_image;
      RoundedImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.send_img;
      ImageView sendImg = rootView.findViewById(id);
      if (sendImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.time_tv2;
      TextView timeTv2 = rootView.findViewById(id);
      if (timeTv2 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, and the cast requires the layout root to
      // be a LinearLayout.
      return new GameCommendItemBinding((LinearLayout) rootView, commendContainerLl, commendLl,
          commendSizeTv, commendTv1, commendTv2, commendsTv, contentText, goodImage, goodLl, goodTv,
          headerImage, sendImg, timeTv, timeTv2, userName);
    }
    // The name comes from the same Resources as the view, so the message shows a readable ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
