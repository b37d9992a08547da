/*
 * Holds the views of the fragment_search_pc_game layout: a loading row with its image, a
 * MyRecyclerView and a SmartRefreshLayout, all under an RFrameLayout root. inflate creates the
 * layout and may attach it to a parent, then calls bind. bind looks up the four children in a
 * fixed order and fails fast on the first one that is missing. Every field is final and set once
 * in the private constructor.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.MyRecyclerView;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchPcGameBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final MyRecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentSearchPcGameBinding(@NonNull RFrameLayout rootView,
      @NonNull LinearLayout loading, @NonNull ImageView loadingImg, @NonNull MyRecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPcGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPcGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the optional add below is the only attach step, and a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_search_pc_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPcGameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The order of the lookups decides which ID gets reported when several are missing: loading is
    // checked first, so it wins over rv.
    missingId: {
      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.rv;
      MyRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an RFrameLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentSearchPcGameBinding((RFrameLayout) rootView, loading, loadingImg, rv,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
