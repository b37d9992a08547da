/*
 * Binds the four views of view_image_viewr (a download ImageView, a ProgressBar, an indicator
 * TextView and a HackyViewPager) to final fields. The layout is inflated straight into the
 * supplied parent, and bind then runs on that parent, so getRoot returns the caller's view.
 * Lookups run in field order, and the first one that comes back null stops the search and throws
 * an exception that names that ID.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.draggrally.extension.view.HackyViewPager;
import com.ld.gamemodel.R;

public final class ViewImageViewrBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, not a top view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mImageGalleryViewOriginDownloadImg;

  @NonNull
  public final ProgressBar mImageViewerProgress;

  @NonNull
  public final TextView mImageViewerTvIndicator;

  @NonNull
  public final HackyViewPager mImageViewerViewPage;

  private ViewImageViewrBinding(@NonNull View rootView,
      @NonNull ImageView mImageGalleryViewOriginDownloadImg,
      @NonNull ProgressBar mImageViewerProgress, @NonNull TextView mImageViewerTvIndicator,
      @NonNull HackyViewPager mImageViewerViewPage) {
    this.rootView = rootView;
    this.mImageGalleryViewOriginDownloadImg = mImageGalleryViewOriginDownloadImg;
    this.mImageViewerProgress = mImageViewerProgress;
    this.mImageViewerTvIndicator = mImageViewerTvIndicator;
    this.mImageViewerViewPage = mImageViewerViewPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageViewrBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the two-argument inflate then attaches
    // to parent and bind searches inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_image_viewr, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageViewrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mImageGalleryViewOriginDownloadImg;
      ImageView mImageGalleryViewOriginDownloadImg = rootView.findViewById(id);
      if (mImageGalleryViewOriginDownloadImg == null) {
        break missingId;
      }
      id = R.id.mImageViewerProgress;
      ProgressBar mImageViewerProgress = rootView.findViewById(id);
      if (mImageViewerProgress == null) {
        break missingId;
      }
      id = R.id.mImageViewerTvIndicator;
      TextView mImageViewerTvIndicator = rootView.findViewById(id);
      if (mImageViewerTvIndicator == null) {
        break missingId;
      }
      // Once this last lookup succeeds, all four fields are non-null, which is what the @NonNull
      // annotations on the public fields rely on.
      id = R.id.mImageViewerViewPage;
      HackyViewPager mImageViewerViewPage = rootView.findViewById(id);
      if (mImageViewerViewPage == null) {
        break missingId;
      }
      return new ViewImageViewrBinding(rootView, mImageGalleryViewOriginDownloadImg,
          mImageViewerProgress, mImageViewerTvIndicator, mImageViewerViewPage);
    }
    // For example, if the ProgressBar is absent, the break happens with id set to
    // R.id.mImageViewerProgress, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
