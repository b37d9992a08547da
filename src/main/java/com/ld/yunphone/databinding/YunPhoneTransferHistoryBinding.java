/*
 * Binds the transfer-history list screen from yun_phone_transfer_history, exposing the list, its
 * pull-to-refresh container and the toolbar. inflate builds the tree and passes the root to bind.
 * bind resolves the three views in the order history list, refresh, toolbar, and either returns a
 * binding with every field non-null or throws naming the first view not found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 云手机转移记录的列表.
 * 使用SmartRefreshLayout作为刷新组件, 列表使用RecyclerView展示信息.
 */
public final class YunPhoneTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyHistory;

  /**
   * Held only as a reference. Refresh and load-more listeners, and the calls that end a refresh,
   * are not set up in this class.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  private YunPhoneTransferHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyHistory, @NonNull SmartRefreshLayout refresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rcyHistory = rcyHistory;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent, if given, only supplies layout params here, since attach is passed as false.
    // Attachment is done explicitly below, so attachToRoot true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.yun_phone_transfer_history, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneTransferHistoryBinding bind(@NonNull View rootView) {
    // missingId 记录当前查找的视图名, 找不到时用于异常信息.
    int id;
    String missingId;
    // Each step records the view name before its lookup, so a break reports the right view. For
    // example, if rcy_history is found but refresh is missing, toolbar is never looked up and the
    // message ends in "refresh".
    missingId: {
      id = R.id.rcy_history;
      missingId = "rcyHistory";
      RecyclerView rcyHistory = rootView.findViewById(id);
      if (rcyHistory == null) {
        break missingId;
      }

      id = R.id.refresh;
      missingId = "refresh";
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new YunPhoneTransferHistoryBinding((LinearLayout) rootView, rcyHistory, refresh,
          toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
