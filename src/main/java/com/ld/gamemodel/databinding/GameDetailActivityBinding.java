/*
 * Binds the game_detail_activity layout: a back image, a MagicIndicator, a more image and a
 * ViewPager2 inside a FrameLayout root. inflate creates the view and optionally attaches it, then
 * bind resolves the children. bind looks up four children by ID and fails on the first one
 * missing. rootLayout is not looked up: it is the root itself, so rootView and rootLayout always
 * refer to the same FrameLayout.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ld.gamemodel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class GameDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView moreImage;

  /**
   * The same object as rootView, exposed publicly under the layout's own ID.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewPager2 vp2;

  private GameDetailActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView moreImage,
      @NonNull FrameLayout rootLayout, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.magicIndicator = magicIndicator;
    this.moreImage = moreImage;
    this.rootLayout = rootLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added below only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.game_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order back_img, magic_indicator, more_image, vp2, and the first one
    // missing decides the reported ID.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      // The root is taken directly rather than found by ID, so it cannot be reported missing, and
      // id is left unchanged until the vp2 lookup sets it.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      return new GameDetailActivityBinding((FrameLayout) rootView, backImg, magicIndicator,
          moreImage, rootLayout, vp2);
    }
    // Turns id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
