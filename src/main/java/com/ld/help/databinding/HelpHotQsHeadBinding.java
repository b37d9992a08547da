/*
 * Binds the help_hot_qs_head layout, exposing five required children under a LinearLayout root:
 * two RLinearLayout rows and three RFrameLayout containers. inflate creates the tree and always
 * goes through bind, which looks up the children in declaration order. It either builds an
 * immutable binding holding all of them or throws, naming the first id it could not find. The
 * instance stores only view references; it keeps neither the inflater nor the parent.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class HelpHotQsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout llOnlineCustomerService;

  @NonNull
  public final RLinearLayout llQqService;

  @NonNull
  public final RFrameLayout rfBanner;

  @NonNull
  public final RFrameLayout rfBigCustomers;

  @NonNull
  public final RFrameLayout rfContactService;

  private HelpHotQsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout llOnlineCustomerService, @NonNull RLinearLayout llQqService,
      @NonNull RFrameLayout rfBanner, @NonNull RFrameLayout rfBigCustomers,
      @NonNull RFrameLayout rfContactService) {
    this.rootView = rootView;
    this.llOnlineCustomerService = llOnlineCustomerService;
    this.llQqService = llQqService;
    this.rfBanner = rfBanner;
    this.rfBigCustomers = rfBigCustomers;
    this.rfContactService = rfContactService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpHotQsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpHotQsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the flag only decides whether addView runs afterwards.
    View root = inflater.inflate(R.layout.help_hot_qs_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpHotQsHeadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is named in the error.
    String missingId;
    // With five lookups the order matters for diagnosis: if rfBanner and rfContactService were
    // both absent, only "rfBanner" appears in the message, and the later lookups are not
    // attempted.
    missingId: {
      RLinearLayout llOnlineCustomerService = rootView.findViewById(R.id.ll_online_customer_service);
      if (llOnlineCustomerService == null) {
        missingId = "llOnlineCustomerService";
        break missingId;
      }
      RLinearLayout llQqService = rootView.findViewById(R.id.ll_qq_service);
      if (llQqService == null) {
        missingId = "llQqService";
        break missingId;
      }
      RFrameLayout rfBanner = rootView.findViewById(R.id.rf_banner);
      if (rfBanner == null) {
        missingId = "rfBanner";
        break missingId;
      }
      RFrameLayout rfBigCustomers = rootView.findViewById(R.id.rf_big_customers);
      if (rfBigCustomers == null) {
        missingId = "rfBigCustomers";
        break missingId;
      }
      RFrameLayout rfContactService = rootView.findViewById(R.id.rf_contact_service);
      if (rfContactService == null) {
        missingId = "rfContactService";
        break missingId;
      }
      // Reaching this return means all five lookups succeeded. The argument order must match the
      // constructor's parameter list, since three of the arguments share the RFrameLayout type and
      // a swap would still compile.
      return new HelpHotQsHeadBinding((LinearLayout) rootView, llOnlineCustomerService,
          llQqService, rfBanner, rfBigCustomers, rfContactService);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
