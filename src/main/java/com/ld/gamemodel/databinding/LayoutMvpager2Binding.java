/*
 * Binds the layout_mvpager2 layout, a ConstraintLayout root, to three of its children: a
 * ConstraintLayout, a LinearLayoutCompat and a ViewPager2. The inflate overloads create the views
 * and pass the root to bind. bind finds the children by id in order and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ld.gamemodel.R;

public final class LayoutMvpager2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final LinearLayoutCompat llCircleIndicator;

  @NonNull
  public final ViewPager2 vpPager2;

  private LayoutMvpager2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndicator, @NonNull LinearLayoutCompat llCircleIndicator,
      @NonNull ViewPager2 vpPager2) {
    this.rootView = rootView;
    this.clIndicator = clIndicator;
    this.llCircleIndicator = llCircleIndicator;
    this.vpPager2 = vpPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMvpager2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's own layout params from the layout
    // file are not applied and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMvpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mvpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMvpager2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if ll_circle_indicator is absent, the break skips the vp_pager2 lookup and the
    // return, and the error below names ll_circle_indicator.
    missingId: {
      id = R.id.cl_indicator;
      ConstraintLayout clIndicator = rootView.findViewById(id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.ll_circle_indicator;
      LinearLayoutCompat llCircleIndicator = rootView.findViewById(id);
      if (llCircleIndicator == null) {
        break missingId;
      }

      id = R.id.vp_pager2;
      ViewPager2 vpPager2 = rootView.findViewById(id);
      if (vpPager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMvpager2Binding((ConstraintLayout) rootView, clIndicator, llCircleIndicator,
          vpPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
