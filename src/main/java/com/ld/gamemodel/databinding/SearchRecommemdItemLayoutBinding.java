/*
 * Binds the search_recommemd_item_layout layout, which has the same view types and ids as the one
 * SearchPageViewBinding binds: a ShadowLayout root plus backgroundImg, contentRv and itemLayout
 * found by id. Callers use inflate, which hands the new view to bind, or call bind on a view they
 * already have. bind checks each lookup before calling the private constructor. rootLayout and
 * rootView hold the same ShadowLayout.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RFrameLayout;

public final class SearchRecommemdItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RFrameLayout backgroundImg;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final RFrameLayout itemLayout;

  @NonNull
  public final ShadowLayout rootLayout;

  private SearchRecommemdItemLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RFrameLayout backgroundImg, @NonNull RecyclerView contentRv,
      @NonNull RFrameLayout itemLayout, @NonNull ShadowLayout rootLayout) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.contentRv = contentRv;
    this.itemLayout = itemLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommemdItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommemdItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root even when attaching. addView below
    // then attaches it, and would throw if parent were null.
    View root = inflater.inflate(R.layout.search_recommemd_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommemdItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break carries the current id out of the block, so the code after it only runs when a
    // lookup failed.
    missingId: {
      id = R.id.backgroundImg;
      RFrameLayout backgroundImg = rootView.findViewById(id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.contentRv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RFrameLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so a root of another type fails here with
      // ClassCastException.
      ShadowLayout rootLayout = (ShadowLayout) rootView;

      return new SearchRecommemdItemLayoutBinding((ShadowLayout) rootView, backgroundImg,
          contentRv, itemLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
