/*
 * Binds the download_task_item_layout to typed fields for its six children under a LinearLayout
 * root: a BlueDownloadButton, a RoundedImageView, two text views, a RelativeLayout and an
 * ImageView. Callers either inflate through one of the two inflate methods, which both end in
 * bind, or pass an existing view to bind directly. bind finds each child in declaration order and
 * builds the instance only when all six exist, so no public field is ever null.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DownloadTaskItemLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueDownloadButton downloadTaskBtn;

  @NonNull
  public final RoundedImageView downloadTaskIcon;

  @NonNull
  public final TextView downloadTaskName;

  @NonNull
  public final TextView downloadTaskSpeed;

  /**
   * A RelativeLayout found by id, separate from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout downloadTvGroup;

  @NonNull
  public final ImageView openPopwindowImg;

  private DownloadTaskItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BlueDownloadButton downloadTaskBtn, @NonNull RoundedImageView downloadTaskIcon,
      @NonNull TextView downloadTaskName, @NonNull TextView downloadTaskSpeed,
      @NonNull RelativeLayout downloadTvGroup, @NonNull ImageView openPopwindowImg) {
    this.rootView = rootView;
    this.downloadTaskBtn = downloadTaskBtn;
    this.downloadTaskIcon = downloadTaskIcon;
    this.downloadTaskName = downloadTaskName;
    this.downloadTaskSpeed = downloadTaskSpeed;
    this.downloadTvGroup = downloadTvGroup;
    this.openPopwindowImg = openPopwindowImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only layout params come from parent; addView below attaches the
    // root on request and fails if parent is null.
    View root = inflater.inflate(R.layout.download_task_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadTaskItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.download_task_btn;
      BlueDownloadButton downloadTaskBtn = rootView.findViewById(id);
      if (downloadTaskBtn == null) {
        break missingId;
      }

      id = R.id.download_task_icon;
      RoundedImageView downloadTaskIcon = rootView.findViewById(id);
      if (downloadTaskIcon == null) {
        break missingId;
      }

      id = R.id.download_task_name;
      TextView downloadTaskName = rootView.findViewById(id);
      if (downloadTaskName == null) {
        break missingId;
      }

      id = R.id.download_task_speed;
      TextView downloadTaskSpeed = rootView.findViewById(id);
      if (downloadTaskSpeed == null) {
        break missingId;
      }

      id = R.id.download_tv_group;
      RelativeLayout downloadTvGroup = rootView.findViewById(id);
      if (downloadTvGroup == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all six ids resolved.
      id = R.id.open_popwindow_img;
      ImageView openPopwindowImg = rootView.findViewById(id);
      if (openPopwindowImg == null) {
        break missingId;
      }

      return new DownloadTaskItemLayoutBinding((LinearLayout) rootView, downloadTaskBtn,
          downloadTaskIcon, downloadTaskName, downloadTaskSpeed, downloadTvGroup, openPopwindowImg);
    }
    // Reached only by a break; for example, if download_task_speed is missing, id equals
    // R.id.download_task_speed and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
