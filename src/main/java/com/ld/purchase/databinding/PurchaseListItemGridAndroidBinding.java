/*
 * Binds the purchase_list_item_grid_android layout, whose root is a ShadowLayout, to four typed
 * views. The inflate overloads create the tree and bind resolves it. bind checks each child in
 * turn and constructs the binding only when all are present.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

public final class PurchaseListItemGridAndroidBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RConstraintLayout clAndroidVersion;

  @NonNull
  public final RImageView ivCornerMarker;

  @NonNull
  public final ShadowLayout slRoot;

  @NonNull
  public final TextView tvAndroidVersion;

  private PurchaseListItemGridAndroidBinding(@NonNull ShadowLayout rootView,
      @NonNull RConstraintLayout clAndroidVersion, @NonNull RImageView ivCornerMarker,
      @NonNull ShadowLayout slRoot, @NonNull TextView tvAndroidVersion) {
    this.rootView = rootView;
    this.clAndroidVersion = clAndroidVersion;
    this.ivCornerMarker = ivCornerMarker;
    this.slRoot = slRoot;
    this.tvAndroidVersion = tvAndroidVersion;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseListItemGridAndroidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseListItemGridAndroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false. Attaching is left to the
    // optional addView so that the bound view is the new root.
    View root = inflater.inflate(R.layout.purchase_list_item_grid_android, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseListItemGridAndroidBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup records its field name and breaks out. The order is clAndroidVersion,
    // ivCornerMarker, slRoot, tvAndroidVersion, so the earliest absent one is reported.
    missingId: {
      id = R.id.cl_android_version;
      RConstraintLayout clAndroidVersion = rootView.findViewById(id);
      if (clAndroidVersion == null) {
        missingId = "clAndroidVersion";
        break missingId;
      }

      id = R.id.iv_corner_marker;
      RImageView ivCornerMarker = rootView.findViewById(id);
      if (ivCornerMarker == null) {
        missingId = "ivCornerMarker";
        break missingId;
      }

      // findViewById also tests the root itself, so slRoot can be the same object as rootView when
      // the root has the sl_root id.
      id = R.id.sl_root;
      ShadowLayout slRoot = rootView.findViewById(id);
      if (slRoot == null) {
        missingId = "slRoot";
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = rootView.findViewById(id);
      if (tvAndroidVersion == null) {
        missingId = "tvAndroidVersion";
        break missingId;
      }

      // rootView must be a ShadowLayout, or the cast throws ClassCastException before any binding
      // is returned.
      return new PurchaseListItemGridAndroidBinding((ShadowLayout) rootView, clAndroidVersion,
          ivCornerMarker, slRoot, tvAndroidVersion);
    }
    // Only reached by a break, for example with the message "Missing required view with ID:
    // slRoot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
