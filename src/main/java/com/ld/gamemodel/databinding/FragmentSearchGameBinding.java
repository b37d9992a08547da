/*
 * Binds the fragment_search_game layout's views to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the layout, add it to a parent if asked, and then
 * hand the root to bind. bind finds each required child by ID and builds the immutable holder. The
 * root must be an RFrameLayout because bind casts it, and if any of the four children is absent,
 * construction stops with a NullPointerException that names that ID.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.ruffian.library.widget.RFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Built only through bind, so every public field is non-null once an instance exists.
 */
public final class FragmentSearchGameBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final TextView searchNum;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentSearchGameBinding(@NonNull RFrameLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull RecyclerView contentRecycler,
      @NonNull TextView searchNum, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.contentRecycler = contentRecycler;
    this.searchNum = searchNum;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params for that
    // parent, and the add happens separately below; when attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID before the search, so a break leaves id naming the view that was
    // not found; for example, if search_num is absent, id still holds R.id.search_num when the
    // block exits.
    missingId: {
      id = R.id.container_ll;
      LinearLayout containerLl = rootView.findViewById(id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.content_recycler;
      RecyclerView contentRecycler = rootView.findViewById(id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.search_num;
      TextView searchNum = rootView.findViewById(id);
      if (searchNum == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSearchGameBinding((RFrameLayout) rootView, containerLl, contentRecycler,
          searchNum, smartRefreshLayout);
    }
    // Converts the numeric ID into its "package:type/entry" resource name, so the error message
    // shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
