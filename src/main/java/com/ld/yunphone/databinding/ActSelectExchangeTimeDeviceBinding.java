/*
 * Gives typed, non-null access to the four required child views of the
 * act_select_exchange_time_device layout, whose root is a LinearLayout. inflate builds the layout
 * and hands the root to bind, which finds each ID in order and throws on the first one that is
 * absent.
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
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActSelectExchangeTimeDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final RTextView sureButton;

  @NonNull
  public final TopBarLayout topBar;

  private ActSelectExchangeTimeDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView deviceList,
      @NonNull RTextView sureButton, @NonNull TopBarLayout topBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.deviceList = deviceList;
    this.sureButton = sureButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is typed as LinearLayout, so callers get it without casting. bind throws
    // ClassCastException if the layout root is anything else.
    return rootView;
  }

  @NonNull
  public static ActSelectExchangeTimeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectExchangeTimeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.act_select_exchange_time_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectExchangeTimeDeviceBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is missing from the layout.
    String missingId;
    missingId: {
      missingId = "refresh";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ID is rv_device, the reported name is "rvDevice" and the field is deviceList. A
      // missing list gives "Missing required view with ID: rvDevice" after refresh was found, and
      // sure and topBar are skipped.
      missingId = "rvDevice";
      RecyclerView deviceList = (RecyclerView) rootView.findViewById(R.id.rv_device);
      if (deviceList == null) {
        break missingId;
      }

      missingId = "sure";
      RTextView sureButton = (RTextView) rootView.findViewById(R.id.sure);
      if (sureButton == null) {
        break missingId;
      }

      missingId = "topBar";
      TopBarLayout topBar = (TopBarLayout) rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      return new ActSelectExchangeTimeDeviceBinding((LinearLayout) rootView, refreshLayout,
          deviceList, sureButton, topBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
