/*
 * Wraps the recommend_page_fragment layout, whose root view is itself a RecyclerView. bind
 * performs no child lookup: it only rejects a null view and casts it, so rdRc and the value of
 * getRoot are the same object.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class RecommendPageFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rdRc;

  private RecommendPageFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rdRc) {
    this.rootView = rootView;
    this.rdRc = rdRc;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendPageFragmentBinding bind(@NonNull View rootView) {
    // This check is needed because there is no findViewById call here, so nothing else would fail
    // fast on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here, not the missing-view
    // error.
    RecyclerView rdRc = (RecyclerView) rootView;

    return new RecommendPageFragmentBinding((RecyclerView) rootView, rdRc);
  }
}
