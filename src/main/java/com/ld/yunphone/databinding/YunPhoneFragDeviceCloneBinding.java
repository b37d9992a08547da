/*
 * Binds a device-clone layout with a RelativeLayout root holding a progress wrapper, a refresh
 * container and a list. inflate turns the layout resource into views and hands the root to bind.
 * bind finds the three children by id in order and builds the binding only when all exist;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.progress.progressactivity.ProgressRelativeLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class YunPhoneFragDeviceCloneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressRelativeLayout pgLayout;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SmartRefreshLayout rfRefresh;

  /**
   * Private; instances come only from bind after its null checks.
   */
  private YunPhoneFragDeviceCloneBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressRelativeLayout pgLayout, @NonNull RecyclerView rcyList,
      @NonNull SmartRefreshLayout rfRefresh) {
    this.rootView = rootView;
    this.pgLayout = pgLayout;
    this.rcyList = rcyList;
    this.rfRefresh = rfRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneFragDeviceCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. Inflating with attach set to false makes
   * the inflater return the layout root, which bind needs, and addView attaches it afterwards.
   */
  @NonNull
  public static YunPhoneFragDeviceCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_frag_device_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order pgLayout, rcyList, rfRefresh; if only rf_refresh is absent, the first
   * two pass and the message ends in "rfRefresh". A root that is not a RelativeLayout fails at the
   * cast after the lookups.
   */
  @NonNull
  public static YunPhoneFragDeviceCloneBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "pgLayout";
      ProgressRelativeLayout pgLayout = (ProgressRelativeLayout) rootView.findViewById(R.id.pg_layout);
      if (pgLayout == null) {
        break missingId;
      }

      missingId = "rcyList";
      RecyclerView rcyList = (RecyclerView) rootView.findViewById(R.id.rcy_list);
      if (rcyList == null) {
        break missingId;
      }

      missingId = "rfRefresh";
      SmartRefreshLayout rfRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.rf_refresh);
      if (rfRefresh == null) {
        break missingId;
      }

      return new YunPhoneFragDeviceCloneBinding((RelativeLayout) rootView, pgLayout, rcyList,
          rfRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
