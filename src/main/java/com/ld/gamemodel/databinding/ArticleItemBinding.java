/*
 * Gives typed access to the article_item layout, rooted at a RelativeLayout, and to five children:
 * a RoundedImageView, an ImageView and three TextViews. inflate produces the view detached, can
 * add it to a parent, and passes it to bind. bind looks up each child by ID. It either builds the
 * holder or throws a NullPointerException naming the first ID not found.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final TextView nameTv;

  private ArticleItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView bgImg,
      @NonNull TextView contentTv, @NonNull TextView fromTv, @NonNull ImageView imageHead,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.contentTv = contentTv;
    this.fromTv = fromTv;
    this.imageHead = imageHead;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the item detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned View is the item root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here and skips the constructor. For example, with bg_img missing,
    // the message names id/bg_img and the other four IDs are never searched.
    missingId: {
      id = R.id.bg_img;
      RoundedImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      // The lookup is cast to TextView, so a view with content_tv of another class throws
      // ClassCastException instead of counting as missing.
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = rootView.findViewById(id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ArticleItemBinding((RelativeLayout) rootView, bgImg, contentTv, fromTv, imageHead,
          nameTv);
    }
    // The name has the package:id/entry form and is appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
