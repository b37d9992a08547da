/*
 * Binds the search_page_view layout, whose root is a ShadowLayout holding two RFrameLayout views
 * and a RecyclerView found by id. inflate always ends in bind, and only bind calls the
 * constructor, so every public field of a returned binding is non-null. rootLayout is the root
 * itself, taken by a cast, and so is identical to getRoot().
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

public final class SearchPageViewBinding implements ViewBinding {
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

  private SearchPageViewBinding(@NonNull ShadowLayout rootView,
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
  public static SearchPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root pointing at the new layout instead of the
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id holding the first lookup that returned null, in the order backgroundImg,
    // contentRv, itemLayout.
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

      // No lookup is done here: the root must be a ShadowLayout, or this cast throws
      // ClassCastException.
      ShadowLayout rootLayout = (ShadowLayout) rootView;

      return new SearchPageViewBinding((ShadowLayout) rootView, backgroundImg, contentRv,
          itemLayout, rootLayout);
    }
    // The failing id is turned into its resource name before being thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
