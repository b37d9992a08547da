/*
 * Gives typed access to the act_transfer_history layout: a LinearLayout root with a history
 * RecyclerView and a top bar. inflate builds the views and bind looks up the two children,
 * returning a binding only when both are present.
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
import com.ld.yunphone.R;

public final class ActTransferHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TopBarLayout topBar;

  public ActTransferHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyList, @NonNull TopBarLayout topBar) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; the attach step follows and needs parent non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.act_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransferHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "rcyHistory";
      RecyclerView historyList = rootView.findViewById(R.id.rcy_history);
      if (historyList == null) {
        break missingId;
      }

      missingId = "topBar";
      TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      return new ActTransferHistoryBinding((LinearLayout) rootView, historyList, topBar);
    }
    // Reached only by a break: with no view under R.id.rcy_history the message ends in
    // "rcyHistory" and the top bar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
