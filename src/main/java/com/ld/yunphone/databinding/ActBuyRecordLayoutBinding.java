/*
 * Typed view binding for the act_buy_record_layout layout. It exposes a progress container, a
 * refresh container, a record list and a top bar. inflate builds the tree and passes its root to
 * bind. bind resolves the four children by id and builds the binding only when all are present,
 * otherwise it throws naming the first one absent. The root must be a LinearLayout.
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

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.progress.progressactivity.ProgressFrameLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActBuyRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressFrameLayout progressLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBuyRecord;

  @NonNull
  public final TopBarLayout topBar;

  private ActBuyRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressFrameLayout progressLayout, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvBuyRecord, @NonNull TopBarLayout topBar) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.refresh = refresh;
    this.rvBuyRecord = rvBuyRecord;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBuyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the layout file are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBuyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate layout parameters. Attaching happens
    // manually afterwards, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.act_buy_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActBuyRecordLayoutBinding.bind(root);
  }

  @NonNull
  public static ActBuyRecordLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // A null result records the property name and breaks to the shared throw. Because lookups run
    // in order, a missing progress_layout is reported even if later views are also absent.
    missingId: {
      // The progress container is looked up first, so it is the first requirement checked.
      ProgressFrameLayout progressLayout = rootView.findViewById(R.id.progress_layout);
      if (progressLayout == null) {
        missingId = "progressLayout";
        break missingId;
      }
      SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        missingId = "refresh";
        break missingId;
      }
      RecyclerView rvBuyRecord = rootView.findViewById(R.id.rv_buy_record);
      if (rvBuyRecord == null) {
        missingId = "rvBuyRecord";
        break missingId;
      }
      TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        missingId = "topBar";
        break missingId;
      }
      // Reached only after all four lookups succeed. Any root other than a LinearLayout fails here
      // with ClassCastException.
      return new ActBuyRecordLayoutBinding((LinearLayout) rootView, progressLayout, refresh,
          rvBuyRecord, topBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
