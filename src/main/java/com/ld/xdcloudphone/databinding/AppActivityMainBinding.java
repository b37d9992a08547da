/*
 * Binds the main activity layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind looks up the navigation RecyclerView and the pager by ID and stores them with
 * the root. A caller uses getRoot as the content view and the public fields to reach the child
 * views. Binding fails with an exception naming the first absent view, so a layout that drops
 * either ID breaks at bind time rather than later.
 */
package com.ld.xdcloudphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.NoScrollViewPager;
import com.ld.xdcloudphone.R;

public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainNavigationRecycler;

  @NonNull
  public final NoScrollViewPager mainPager;

  private AppActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainNavigationRecycler, @NonNull NoScrollViewPager mainPager) {
    this.rootView = rootView;
    this.mainNavigationRecycler = mainNavigationRecycler;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The view is
    // added by hand afterwards, so parent must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    // Each lookup sets id before searching. A null result breaks out of the labelled block to the
    // throw, carrying the name of the first view not found.
    missingId: {
      id = "rvMainNavigation";
      RecyclerView mainNavigationRecycler = rootView.findViewById(R.id.rv_main_navigation);
      if (mainNavigationRecycler == null) {
        break missingId;
      }

      id = "vpMainPager";
      NoScrollViewPager mainPager = rootView.findViewById(R.id.vp_main_pager);
      if (mainPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException.
      return new AppActivityMainBinding((LinearLayout) rootView, mainNavigationRecycler, mainPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
