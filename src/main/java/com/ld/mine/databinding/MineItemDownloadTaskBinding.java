/*
 * Binds one row of the R.layout.mine_item_download_task layout: an icon, a name, a description, a
 * "more" image and a DownloadProgressButton2, under a LinearLayout root. The inflate overloads
 * create the row, attaching it to a parent only when asked, and pass it to bind. bind looks up the
 * five IDs in turn, stops at the first one that is missing, and throws a NullPointerException
 * naming it. When all five are found, it builds an immutable binding whose final fields hold the
 * views.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.download.DownloadProgressButton2;
import com.ld.mine.R;

public final class MineItemDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from com.ld.lib_common.download. The layout must declare that exact class under
   * R.id.btn_download, or bind's cast fails.
   */
  @NonNull
  public final DownloadProgressButton2 downloadButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  private MineItemDownloadTaskBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressButton2 downloadButton, @NonNull ImageView iconImage,
      @NonNull ImageView moreImage, @NonNull TextView nameText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconImage = iconImage;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the row itself rather than the parent.
    // Callers that pass true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_download_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemDownloadTaskBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in ID order (btn_, iv_, tv_), so R.id.tv_description is checked before
      // R.id.tv_name. Note that the constructor takes nameText before descriptionText.
      DownloadProgressButton2 downloadButton =
          (DownloadProgressButton2) rootView.findViewById(R.id.btn_download);
      if (downloadButton == null) {
        missingId = "btnDownload";
        break missingId;
      }

      ImageView iconImage = (ImageView) rootView.findViewById(R.id.iv_icon);
      if (iconImage == null) {
        missingId = "ivIcon";
        break missingId;
      }

      ImageView moreImage = (ImageView) rootView.findViewById(R.id.iv_more);
      if (moreImage == null) {
        missingId = "ivMore";
        break missingId;
      }

      TextView descriptionText = (TextView) rootView.findViewById(R.id.tv_description);
      if (descriptionText == null) {
        missingId = "tvDescription";
        break missingId;
      }

      TextView nameText = (TextView) rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        missingId = "tvName";
        break missingId;
      }

      // The root cast to LinearLayout runs only after all five lookups succeed. A root of another
      // type throws ClassCastException here.
      return new MineItemDownloadTaskBinding((LinearLayout) rootView, downloadButton, iconImage,
          moreImage, nameText, descriptionText);
    }
    // Reached only through a break. For example, a row layout without R.id.iv_more produces
    // "Missing required view with ID: ivMore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
