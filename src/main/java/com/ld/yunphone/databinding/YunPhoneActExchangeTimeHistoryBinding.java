/*
 * Binds the yun_phone_act_exchange_time_history layout, a LinearLayout root with a RecyclerView
 * and a Toolbar, to an object with one field per child. inflate creates the tree, and bind fills
 * the fields by ID lookup, throwing if either child is missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class YunPhoneActExchangeTimeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExchangeTimeHistory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind constructs this, after both lookups return non-null.
   */
  private YunPhoneActExchangeTimeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExchangeTimeHistory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvExchangeTimeHistory = rvExchangeTimeHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneActExchangeTimeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneActExchangeTimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not the parent, because attachToRoot stays false and any
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.yun_phone_act_exchange_time_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneActExchangeTimeHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its binding name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_exchange_time_history;
      RecyclerView rvExchangeTimeHistory = (RecyclerView) rootView.findViewById(id);
      if (rvExchangeTimeHistory == null) {
        missingId = "rvExchangeTimeHistory";
        break missingId;
      }

      // Reached only when rv_exchange_time_history exists; if both children are absent, only
      // rvExchangeTimeHistory is reported.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new YunPhoneActExchangeTimeHistoryBinding((LinearLayout) rootView,
          rvExchangeTimeHistory, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
