/*
 * Binds the help screen layout and exposes five children as typed final fields: a LinearLayout,
 * two RLinearLayout rows, a RecyclerView and a toolbar. Every inflate call ends in bind, which
 * looks up the five children in a fixed order and stops at the first one that is absent. Callers
 * get either a binding with every field set or a NullPointerException that names the missing
 * field.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;

public final class MineActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineRoot;

  @NonNull
  public final RLinearLayout llOnlineCustomerService;

  @NonNull
  public final RLinearLayout llQqService;

  @NonNull
  public final RecyclerView rvHotQs;

  @NonNull
  public final Toolbar toolbar;

  private MineActivityHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineRoot, @NonNull RLinearLayout llOnlineCustomerService,
      @NonNull RLinearLayout llQqService, @NonNull RecyclerView rvHotQs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lineRoot = lineRoot;
    this.llOnlineCustomerService = llOnlineCustomerService;
    this.llQqService = llQqService;
    this.rvHotQs = rvHotQs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a failed lookup can report it.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below, with missingId
    // still holding that view's name. Only a run in which every lookup succeeds reaches the
    // return.
    missingId: {
      missingId = "lineRoot";
      LinearLayout lineRoot = (LinearLayout) rootView.findViewById(R.id.line_root);
      if (lineRoot == null) {
        break missingId;
      }

      missingId = "llOnlineCustomerService";
      RLinearLayout llOnlineCustomerService =
          (RLinearLayout) rootView.findViewById(R.id.ll_online_customer_service);
      if (llOnlineCustomerService == null) {
        break missingId;
      }

      missingId = "llQqService";
      RLinearLayout llQqService = (RLinearLayout) rootView.findViewById(R.id.ll_qq_service);
      if (llQqService == null) {
        break missingId;
      }

      missingId = "rvHotQs";
      RecyclerView rvHotQs = (RecyclerView) rootView.findViewById(R.id.rv_hot_qs);
      if (rvHotQs == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // lineRoot is whatever view carries R.id.line_root, looked up like the other children. The
      // root itself is stored separately through the LinearLayout cast.
      return new MineActivityHelpBinding((LinearLayout) rootView, lineRoot,
          llOnlineCustomerService, llQqService, rvHotQs, toolbar);
    }
    // Only the first missing view is reported. If both rvHotQs and toolbar were absent, the
    // message would end in rvHotQs, because the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
