/*
 * Gives typed access to the eleven child views of the media_layout layout under a FrameLayout
 * root. They cover a text block, a download button, an image area, an indicator row, a stacked
 * banner and a video area. Both inflate overloads funnel into bind, which looks up the children
 * one by one in a fixed order and constructs the binding only after every lookup succeeds. The
 * first missing child ends bind with a NullPointerException naming its id, so a returned binding
 * never holds a null field.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.JzVideoView;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.game.widget.banner.StackBanner;
import com.ld.gamemodel.R;

public final class MediaLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final BlueDownloadButton downloadButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView imageContent;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final StackBanner stackBanner;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final JzVideoView video;

  @NonNull
  public final ConstraintLayout videoContainer;

  private MediaLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView descTv,
      @NonNull BlueDownloadButton downloadButton, @NonNull ImageView image,
      @NonNull FrameLayout imageContainer, @NonNull TextView imageContent,
      @NonNull TextView imageTitle, @NonNull LinearLayout llIndicator,
      @NonNull StackBanner stackBanner, @NonNull TextView titleTv, @NonNull JzVideoView video,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.downloadButton = downloadButton;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageContent = imageContent;
    this.imageTitle = imageTitle;
    this.llIndicator = llIndicator;
    this.stackBanner = stackBanner;
    this.titleTv = titleTv;
    this.video = video;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the FrameLayout root that bind casts. With
    // attachToParent true, the root is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and id always holds the one being tried. For example, if
    // both image and video are absent, the break happens at image, so the error names image and
    // the later lookups never run.
    missingId: {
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

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_content;
      TextView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.stackBanner;
      StackBanner stackBanner = rootView.findViewById(id);
      if (stackBanner == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video;
      JzVideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all lookups pass; a different root type
      // throws ClassCastException.
      return new MediaLayoutBinding((FrameLayout) rootView, descTv, downloadButton, image,
          imageContainer, imageContent, imageTitle, llIndicator, stackBanner, titleTv, video,
          videoContainer);
    }
    // getResourceName yields the package:type/entry form of the id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
