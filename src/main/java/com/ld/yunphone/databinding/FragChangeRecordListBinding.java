/*
 * Binds a record list layout rooted at a LinearLayout to three children: a ProgressFrameLayout, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the views and hands the root to bind.
 * bind looks up the three ids in order and stops at the first missing one with a
 * NullPointerException; otherwise it passes all three to the private constructor.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.progress.progressactivity.ProgressFrameLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragChangeRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from progress_layout; reported as "progressLayout" when missing.
   */
  @NonNull
  public final ProgressFrameLayout progressLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordsView;

  private FragChangeRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressFrameLayout progressLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recordsView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.refreshLayout = refreshLayout;
    this.recordsView = recordsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragChangeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChangeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.frag_change_record_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChangeRecordListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // Checked before refresh and rv_records, so if all three ids are absent the message names
      // only "progressLayout".
      id = R.id.progress_layout;
      ProgressFrameLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        missingId = "progressLayout";
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refresh";
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView recordsView = rootView.findViewById(id);
      if (recordsView == null) {
        missingId = "rvRecords";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all three
      // children were found.
      return new FragChangeRecordListBinding((LinearLayout) rootView, progressLayout, refreshLayout,
          recordsView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
