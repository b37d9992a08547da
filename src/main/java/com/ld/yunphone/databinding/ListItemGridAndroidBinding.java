/*
 * Binds the four child views of a grid list item whose top view is a ShadowLayout, so callers
 * reach them as fields. inflate creates the layout and hands its root to bind; bind looks up each
 * view in order, throws naming the first one absent, and otherwise builds an instance with every
 * field set.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

public final class ListItemGridAndroidBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RConstraintLayout androidVersionLayout;

  @NonNull
  public final RImageView cornerMarker;

  /**
   * rootView is the view passed to bind, while shadowRoot is found by the sl_root ID; both are
   * ShadowLayout, so swapping them compiles without error.
   */
  @NonNull
  public final ShadowLayout shadowRoot;

  @NonNull
  public final TextView androidVersion;

  private ListItemGridAndroidBinding(@NonNull ShadowLayout rootView,
      @NonNull RConstraintLayout androidVersionLayout, @NonNull RImageView cornerMarker,
      @NonNull ShadowLayout shadowRoot, @NonNull TextView androidVersion) {
    this.rootView = rootView;
    this.androidVersionLayout = androidVersionLayout;
    this.cornerMarker = cornerMarker;
    this.shadowRoot = shadowRoot;
    this.androidVersion = androidVersion;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGridAndroidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGridAndroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_grid_android, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGridAndroidBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // Any break jumps to the throw after the block; for example, with only iv_corner_marker
    // absent, clAndroidVersion passes, then the block exits with missingId set to ivCornerMarker.
    missingId: {
      missingId = "clAndroidVersion";
      RConstraintLayout androidVersionLayout = (RConstraintLayout) rootView.findViewById(R.id.cl_android_version);
      if (androidVersionLayout == null) {
        break missingId;
      }

      missingId = "ivCornerMarker";
      RImageView cornerMarker = (RImageView) rootView.findViewById(R.id.iv_corner_marker);
      if (cornerMarker == null) {
        break missingId;
      }

      missingId = "slRoot";
      ShadowLayout shadowRoot = (ShadowLayout) rootView.findViewById(R.id.sl_root);
      if (shadowRoot == null) {
        break missingId;
      }

      missingId = "tvAndroidVersion";
      TextView androidVersion = (TextView) rootView.findViewById(R.id.tv_android_version);
      if (androidVersion == null) {
        break missingId;
      }

      // Casts the given view to ShadowLayout; a root of another type throws ClassCastException.
      return new ListItemGridAndroidBinding((ShadowLayout) rootView, androidVersionLayout,
          cornerMarker, shadowRoot, androidVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
