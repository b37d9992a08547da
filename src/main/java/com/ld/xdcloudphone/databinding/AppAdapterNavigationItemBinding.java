/*
 * Binds one navigation item layout: an icon image and a title label under a LinearLayout root.
 * inflate builds the item and bind fetches the two children by ID. Passing a parent with
 * attachToParent false yields an item view with the parent's layout params that is not yet added
 * to it. Callers then set the icon and title through the public fields. Binding throws a
 * NullPointerException naming whichever child ID is absent.
 */
package com.ld.xdcloudphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ld.xdcloudphone.R;
import com.ruffian.library.widget.RTextView;

public final class AppAdapterNavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RTextView titleText;

  private AppAdapterNavigationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull RTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_adapter_navigation_item, parent, false);
    // Only here is parent used directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterNavigationItemBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    // The icon is checked before the title, so if both are absent the error names
    // ivHomeNavigationIcon.
    missingId: {
      id = "ivHomeNavigationIcon";
      AppCompatImageView iconImage = rootView.findViewById(R.id.iv_home_navigation_icon);
      if (iconImage == null) {
        break missingId;
      }

      id = "tvHomeNavigationTitle";
      RTextView titleText = rootView.findViewById(R.id.tv_home_navigation_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout.
      return new AppAdapterNavigationItemBinding((LinearLayout) rootView, iconImage, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
