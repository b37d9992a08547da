/*
 * Wraps the banner home item layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves every child by id before it builds the instance, so a returned object never holds a
 * null field. The root itself is kept private and is exposed through getRoot.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class BannerHomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bgImg;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final BlueDownloadButton downloadButton;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView titleTv;

  private BannerHomeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bgImg, @NonNull TextView descTv,
      @NonNull BlueDownloadButton downloadButton, @NonNull ImageView imageTag,
      @NonNull LinearLayout llContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.descTv = descTv;
    this.downloadButton = downloadButton;
    this.imageTag = imageTag;
    this.llContainer = llContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; the root is attached below
    // with addView, and only on request. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.banner_home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHomeItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bg_img;
      RoundedImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        // Leaving the labeled block skips the return, so control reaches the throw with id still
        // holding the view that was not found; for example, a missing desc_tv yields a message
        // naming desc_tv.
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.download_button;
      BlueDownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.image_tag;
      ImageView imageTag = rootView.findViewById(id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new BannerHomeItemLayoutBinding((ConstraintLayout) rootView, bgImg, descTv,
          downloadButton, imageTag, llContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
