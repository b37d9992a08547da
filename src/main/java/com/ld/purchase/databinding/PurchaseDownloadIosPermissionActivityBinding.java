/*
 * Wraps the purchase_download_ios_permission_activity layout, rooted at a RelativeLayout, and
 * exposes its eight child views as final fields. inflate creates the views and passes the root to
 * bind. bind resolves every id and refuses to build the object if any one is absent, so no field
 * of an instance is null.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.download.DownloadProgressButton2;
import com.shop.purchase.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchaseDownloadIosPermissionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DownloadProgressButton2 download;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reachable only from bind, which supplies views already checked for null.
   */
  private PurchaseDownloadIosPermissionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadProgressButton2 download, @NonNull ImageView ivLogo,
      @NonNull ShadowLayout shadow, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull RTextView tvDownload, @NonNull TextView tvName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.download = download;
    this.ivLogo = ivLogo;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither uses nor joins a parent container.
   */
  @NonNull
  public static PurchaseDownloadIosPermissionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDownloadIosPermissionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater; with attachToParent
    // set, parent must not be null.
    View root = inflater.inflate(R.layout.purchase_download_ios_permission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order download, iv_logo, shadow, toolbar, tv_desc, tv_download, tv_name,
   * tv_version, and the first miss ends the search. The passed view must be a RelativeLayout,
   * since it is cast to that type for the root field.
   */
  @NonNull
  public static PurchaseDownloadIosPermissionActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // Leaving this block through break means a view was missing; the normal path returns from
    // inside it.
    missingId: {
      DownloadProgressButton2 download = rootView.findViewById(R.id.download);
      if (download == null) {
        missingId = "download";
        break missingId;
      }

      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        missingId = "ivLogo";
        break missingId;
      }

      ShadowLayout shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        missingId = "shadow";
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      RTextView tvDownload = rootView.findViewById(R.id.tv_download);
      if (tvDownload == null) {
        missingId = "tvDownload";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        missingId = "tvVersion";
        break missingId;
      }

      return new PurchaseDownloadIosPermissionActivityBinding((RelativeLayout) rootView, download,
          ivLogo, shadow, toolbar, tvDesc, tvDownload, tvName, tvVersion);
    }
    // Example: if shadow is the first absent view, the message reads Missing required view with
    // ID: shadow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
