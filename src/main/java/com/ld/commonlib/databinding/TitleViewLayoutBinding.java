/*
 * Holds typed references to the title bar layout's root and its back, search and title views, so
 * callers look each one up only once. inflate builds the view tree and hands it to bind, which
 * finds each required child by id. If any child is absent, bind throws and names that id's
 * resource.
 */
package com.ld.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

/**
 * Binds the store's title bar (TitleView): back, title and search.
 */
public final class TitleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final TextView tvTitle;

  private TitleViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent supplies layout params but does not yet hold the
    // view. Whether it is added is decided by attachToParent below, and bind then runs on the root
    // either way.
    View root = inflater.inflate(R.layout.title_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null. id still holds the id
    // that failed, and the message after the block names it, e.g. the back image when image_back
    // is absent.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = rootView.findViewById(id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new TitleViewLayoutBinding((ConstraintLayout) rootView, imageBack, imageSearch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
