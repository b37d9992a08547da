/*
 * Binds the yun_phone_pay_activity layout, whose root is a ConstraintLayout, to four typed view
 * fields. The inflate overloads create the view tree and pass its root to bind. bind finds rgType,
 * rvPriceList, toolbar and tvOnlineCustomerService in that order. Only when all four are present
 * does bind call the private constructor; otherwise it throws a NullPointerException naming the
 * first missing one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CircleRadioGroup;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhonePayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleRadioGroup rgType;

  @NonNull
  public final RecyclerView rvPriceList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvOnlineCustomerService;

  /**
   * Private, so instances exist only after bind has confirmed that all four views are non-null.
   */
  private YunPhonePayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleRadioGroup rgType, @NonNull RecyclerView rvPriceList,
      @NonNull Toolbar toolbar, @NonNull RTextView tvOnlineCustomerService) {
    this.rootView = rootView;
    this.rgType = rgType;
    this.rvPriceList = rvPriceList;
    this.toolbar = toolbar;
    this.tvOnlineCustomerService = tvOnlineCustomerService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static YunPhonePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhonePayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, comes back. The parent, if any, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.yun_phone_pay_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhonePayActivityBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    String missingId;
    // Setting missingId before each search lets a break name the view that was not found. If
    // rv_price_list is absent, the message ends in rvPriceList.
    missingId: {
      missingId = "rgType";
      CircleRadioGroup rgType = (CircleRadioGroup) rootView.findViewById(R.id.rg_type);
      if (rgType == null) {
        break missingId;
      }

      missingId = "rvPriceList";
      RecyclerView rvPriceList = (RecyclerView) rootView.findViewById(R.id.rv_price_list);
      if (rvPriceList == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvOnlineCustomerService";
      RTextView tvOnlineCustomerService = (RTextView) rootView.findViewById(R.id.tv_online_customer_service);
      if (tvOnlineCustomerService == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new YunPhonePayActivityBinding((ConstraintLayout) rootView, rgType, rvPriceList,
          toolbar, tvOnlineCustomerService);
    }
    // The message carries the field name, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
