/*
 * Gives typed access to the search_empty_fragment layout: a LinearLayout root with a LinearLayout
 * (bkEmptyView), a RecyclerView (search_recommend_rv) and a TextView (tv_recommend). Both inflate
 * overloads funnel into bind. bind finds the three views in that order and either returns the
 * holder or throws a NullPointerException naming the first missing ID.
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

public final class SearchEmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bkEmptyView;

  @NonNull
  public final RecyclerView searchRecommendRv;

  @NonNull
  public final TextView tvRecommend;

  private SearchEmptyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bkEmptyView, @NonNull RecyclerView searchRecommendRv,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.bkEmptyView = bkEmptyView;
    this.searchRecommendRv = searchRecommendRv;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below. The inflater is therefore always told not to
    // attach, and it returns the layout root.
    View root = inflater.inflate(R.layout.search_empty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bkEmptyView;
      LinearLayout bkEmptyView = rootView.findViewById(id);
      if (bkEmptyView == null) {
        break missingId;
      }

      id = R.id.search_recommend_rv;
      RecyclerView searchRecommendRv = rootView.findViewById(id);
      if (searchRecommendRv == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new SearchEmptyFragmentBinding((LinearLayout) rootView, bkEmptyView, searchRecommendRv,
          tvRecommend);
    }
    // getResourceName gives the full package:type/name form of the ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
