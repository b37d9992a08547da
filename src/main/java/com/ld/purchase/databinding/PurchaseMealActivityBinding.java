/*
 * Gives typed access to the purchase_meal_activity layout, rooted at a RelativeLayout. It exposes
 * the buy button, two RecyclerViews, a toolbar, the device info view and two text views. Both
 * inflate overloads end in bind, which resolves all seven children in order before calling the
 * private constructor. The result holds final references, so it stays tied to the root it was
 * bound from.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.shop.purchase.R;
import com.ruffian.library.widget.RTextView;

public final class PurchaseMealActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnBuy;

  @NonNull
  public final RecyclerView rcyAutoRenew;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final CommonSelectDevicesInfoView selectDevicesInfoView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAutoRenewTip;

  @NonNull
  public final TextView tvTitle;

  private PurchaseMealActivityBinding(@NonNull RelativeLayout rootView, @NonNull RTextView btnBuy,
      @NonNull RecyclerView rcyAutoRenew, @NonNull RecyclerView rvPrice,
      @NonNull CommonSelectDevicesInfoView selectDevicesInfoView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAutoRenewTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.rcyAutoRenew = rcyAutoRenew;
    this.rvPrice = rvPrice;
    this.selectDevicesInfoView = selectDevicesInfoView;
    this.toolbar = toolbar;
    this.tvAutoRenewTip = tvAutoRenewTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseMealActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container layout params and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseMealActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root. Passing a parent only lets it build
    // the root's layout params.
    View root = inflater.inflate(R.layout.purchase_meal_activity, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseMealActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup that returns null names its field and breaks out. The first of btnBuy,
    // rcyAutoRenew, rvPrice, selectDevicesInfoView, toolbar, tvAutoRenewTip and tvTitle that is
    // missing is the one reported.
    missingId: {
      id = R.id.btn_buy;
      RTextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        missingId = "btnBuy";
        break missingId;
      }

      id = R.id.rcy_auto_renew;
      RecyclerView rcyAutoRenew = rootView.findViewById(id);
      if (rcyAutoRenew == null) {
        missingId = "rcyAutoRenew";
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = rootView.findViewById(id);
      if (rvPrice == null) {
        missingId = "rvPrice";
        break missingId;
      }

      id = R.id.select_devices_info_view;
      CommonSelectDevicesInfoView selectDevicesInfoView = rootView.findViewById(id);
      if (selectDevicesInfoView == null) {
        missingId = "selectDevicesInfoView";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_auto_renew_tip;
      TextView tvAutoRenewTip = rootView.findViewById(id);
      if (tvAutoRenewTip == null) {
        missingId = "tvAutoRenewTip";
        break missingId;
      }

      // Other layouts in this package also use the tv_title id, but the search covers only this
      // root's tree.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new PurchaseMealActivityBinding((RelativeLayout) rootView, btnBuy, rcyAutoRenew,
          rvPrice, selectDevicesInfoView, toolbar, tvAutoRenewTip, tvTitle);
    }
    // missingId is set before every break, so the message names a field, for example "Missing
    // required view with ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
