/*
 * Gives typed access to the item_search_recommend_title layout: a FrameLayout root with two
 * ImageViews and a SkewTextView title. inflate creates the view tree and passes it to bind. bind
 * finds leftImg, rightImg and title in that order and stops at the first one that is absent.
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

import com.ld.gamemodel.R;
import com.ld.phonestore.widget.SkewTextView;

public final class ItemSearchRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final SkewTextView title;

  private ItemSearchRecommendTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView leftImg, @NonNull ImageView rightImg, @NonNull SkewTextView title) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true, the view is added afterward with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftImg;
      ImageView leftImg = (ImageView) rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = (ImageView) rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.title;
      // The cast assumes the view with ID title is a SkewTextView. A plain TextView under that ID
      // would throw ClassCastException here rather than the missing-view error.
      SkewTextView title = (SkewTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemSearchRecommendTitleBinding((FrameLayout) rootView, leftImg, rightImg, title);
    }
    // This point is reached only through a break, so id is the first ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
