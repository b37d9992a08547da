/*
 * Binds the orgin_blue_download_btn_layout layout to typed fields: a text view, a progress bar, an
 * image and a size label on a FrameLayout root. bind looks up four children by id, reuses the root
 * as flBg, and throws a NullPointerException naming the first id it cannot find. The inflate
 * overloads only inflate and then delegate to bind.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class OrginBlueDownloadBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final ProgressBar downloadProgressBar2;

  /**
   * Always the same object as rootView, since bind fills it from the root and not from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final TextView tvTextSize;

  private OrginBlueDownloadBtnLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView downloadBtn, @NonNull ProgressBar downloadProgressBar2,
      @NonNull FrameLayout flBg, @NonNull ImageView imageDownload, @NonNull TextView tvTextSize) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadProgressBar2 = downloadProgressBar2;
    this.flBg = flBg;
    this.imageDownload = imageDownload;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrginBlueDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrginBlueDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the explicit addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.orgin_blue_download_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrginBlueDownloadBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadBtn;
      TextView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar2;
      ProgressBar downloadProgressBar2 = rootView.findViewById(id);
      if (downloadProgressBar2 == null) {
        break missingId;
      }

      // flBg takes the root without a lookup, so it has no null check and leaves id unchanged. A
      // failure on a later lookup still reports that lookup's own id.
      FrameLayout flBg = (FrameLayout) rootView;

      id = R.id.imageDownload;
      ImageView imageDownload = rootView.findViewById(id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.tvTextSize;
      TextView tvTextSize = rootView.findViewById(id);
      if (tvTextSize == null) {
        break missingId;
      }

      return new OrginBlueDownloadBtnLayoutBinding((FrameLayout) rootView, downloadBtn,
          downloadProgressBar2, flBg, imageDownload, tvTextSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
