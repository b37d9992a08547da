/*
 * Binds the home_list_style_layout layout, whose root is an RConstraintLayout, to its iv_close and
 * rcy_device_view children. Both inflate overloads end in bind, which checks each child ID in
 * turn.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class HomeListStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcyDeviceView;

  private HomeListStyleLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcyDeviceView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcyDeviceView = rcyDeviceView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when attachToParent is
    // true, so the one-argument overload, which passes a null parent, skips that step.
    View root = inflater.inflate(R.layout.home_list_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListStyleLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null; the labelled break skips the
    // constructor and reaches the throw with missingId naming that view.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "rcyDeviceView";
      RecyclerView rcyDeviceView = rootView.findViewById(R.id.rcy_device_view);
      if (rcyDeviceView == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast assumes the layout's top view is
      // an RConstraintLayout.
      return new HomeListStyleLayoutBinding((RConstraintLayout) rootView, ivClose, rcyDeviceView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
