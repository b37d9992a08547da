/*
 * Gives typed access to the recycler_new_layout3 layout: a LinearLayout root with back and down
 * ImageViews, a center TextView, a SmartRefreshLayout, a MaterialHeader (see_more) and a
 * MyRecyclerView. inflate builds the layout without attaching it, optionally adds the root to the
 * parent, and calls bind. bind looks up the six views in a fixed order and throws a
 * NullPointerException naming the first ID not found, so a holder exists only when all six are
 * present.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.MyRecyclerView;
import com.ld.gamemodel.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerNewLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialHeader seeMore;

  @NonNull
  public final TextView tvCenter;

  private RecyclerNewLayout3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDown, @NonNull MyRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MaterialHeader seeMore,
      @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.seeMore = seeMore;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNewLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNewLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it while attach stays false, so
    // the returned view is this layout's own root.
    View root = inflater.inflate(R.layout.recycler_new_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNewLayout3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing one there. For example,
    // if refreshLayout is absent, the message names refreshLayout even though iv_back, iv_down and
    // recycler_view were found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.see_more;
      MaterialHeader seeMore = rootView.findViewById(id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      // Lookups search the whole subtree, so these views need not be direct children of the root.
      // The root itself must be a LinearLayout for this cast to succeed.
      return new RecyclerNewLayout3Binding((LinearLayout) rootView, ivBack, ivDown, recyclerView,
          refreshLayout, seeMore, tvCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
