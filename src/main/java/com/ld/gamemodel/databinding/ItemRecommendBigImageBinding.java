/*
 * Holds typed references to the views of the item_recommend_big_image layout: a FrameLayout root
 * with an RImageView and two TextViews. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass a view they already have straight to bind.
 * bind looks up each child by ID once, so later code reads the fields instead of searching the
 * view tree again.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.ruffian.library.widget.RImageView;

public final class ItemRecommendBigImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView image;

  @NonNull
  public final TextView imageContent;

  @NonNull
  public final TextView imageTitle;

  private ItemRecommendBigImageBinding(@NonNull FrameLayout rootView, @NonNull RImageView image,
      @NonNull TextView imageContent, @NonNull TextView imageTitle) {
    this.rootView = rootView;
    this.image = image;
    this.imageContent = imageContent;
    this.imageTitle = imageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The addView call below does the attaching, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBigImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first lookup that returns null. id still holds that lookup's
    // ID, so the exception below names exactly the view that was not found.
    missingId: {
      id = R.id.image;
      RImageView image = (RImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_content;
      TextView imageContent = (TextView) rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = (TextView) rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      return new ItemRecommendBigImageBinding((FrameLayout) rootView, image, imageContent,
          imageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
