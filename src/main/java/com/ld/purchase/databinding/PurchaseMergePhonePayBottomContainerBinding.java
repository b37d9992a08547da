/*
 * Binds the views of the purchase_merge_phone_pay_bottom_container layout, which are inflated
 * straight into a caller-supplied parent instead of under a root of their own. inflate therefore
 * requires a parent, inflates into it and binds the parent itself, so getRoot returns that parent.
 * bind searches the given view for eleven required children, among them an AdderView, a PriceView,
 * RTextViews, TextViews and several layouts. It throws, naming the first field whose ID is not
 * found.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.AdderView;
import com.ld.lib_common.ui.view.PriceView;
import com.ld.purchase.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchaseMergePhonePayBottomContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdderView adderView;

  @NonNull
  public final RTextView btnBuy;

  @NonNull
  public final ConstraintLayout clYunRenewLayer;

  @NonNull
  public final RLinearLayout llBatchBuy;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RelativeLayout rlPurchaseQuantity;

  @NonNull
  public final RTextView rtvRenewNow;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final PriceView tvNumber;

  private PurchaseMergePhonePayBottomContainerBinding(@NonNull View rootView,
      @NonNull AdderView adderView, @NonNull RTextView btnBuy,
      @NonNull ConstraintLayout clYunRenewLayer, @NonNull RLinearLayout llBatchBuy,
      @NonNull LinearLayout llBottomContainer, @NonNull RelativeLayout rlPurchaseQuantity,
      @NonNull RTextView rtvRenewNow, @NonNull View shadow, @NonNull TextView tvDiscounts,
      @NonNull TextView tvMinPrice, @NonNull PriceView tvNumber) {
    this.rootView = rootView;
    this.adderView = adderView;
    this.btnBuy = btnBuy;
    this.clYunRenewLayer = clYunRenewLayer;
    this.llBatchBuy = llBatchBuy;
    this.llBottomContainer = llBottomContainer;
    this.rlPurchaseQuantity = rlPurchaseQuantity;
    this.rtvRenewNow = rtvRenewNow;
    this.shadow = shadow;
    this.tvDiscounts = tvDiscounts;
    this.tvMinPrice = tvMinPrice;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseMergePhonePayBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload with an optional parent. The layout's views are always inflated into a
    // parent, so a null parent fails here, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent
    // and returns the parent. The return value is therefore ignored, and the parent is what gets
    // bound.
    inflater.inflate(R.layout.purchase_merge_phone_pay_bottom_container, parent);
    return bind(parent);
  }

  @NonNull
  public static PurchaseMergePhonePayBottomContainerBinding bind(@NonNull View rootView) {
    // Name of the required view being looked up; reported if it is missing.
    String missingId;
    // Each lookup records its field name before searching, so breaking out leaves missingId naming
    // the view that failed. For example, an absent R.id.shadow is reported as shadow, and the
    // later tvDiscounts, tvMinPrice and tvNumber lookups never run.
    missingId: {
      missingId = "adderView";
      AdderView adderView = rootView.findViewById(R.id.adder_view);
      if (adderView == null) {
        break missingId;
      }

      missingId = "btnBuy";
      RTextView btnBuy = rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      missingId = "clYunRenewLayer";
      ConstraintLayout clYunRenewLayer = rootView.findViewById(R.id.cl_yun_renew_layer);
      if (clYunRenewLayer == null) {
        break missingId;
      }

      missingId = "llBatchBuy";
      RLinearLayout llBatchBuy = rootView.findViewById(R.id.ll_batch_buy);
      if (llBatchBuy == null) {
        break missingId;
      }

      missingId = "llBottomContainer";
      LinearLayout llBottomContainer = rootView.findViewById(R.id.ll_bottom_container);
      if (llBottomContainer == null) {
        break missingId;
      }

      missingId = "rlPurchaseQuantity";
      RelativeLayout rlPurchaseQuantity = rootView.findViewById(R.id.rl_purchase_quantity);
      if (rlPurchaseQuantity == null) {
        break missingId;
      }

      missingId = "rtvRenewNow";
      RTextView rtvRenewNow = rootView.findViewById(R.id.rtv_renew_now);
      if (rtvRenewNow == null) {
        break missingId;
      }

      missingId = "shadow";
      View shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      missingId = "tvDiscounts";
      TextView tvDiscounts = rootView.findViewById(R.id.tv_discounts);
      if (tvDiscounts == null) {
        break missingId;
      }

      missingId = "tvMinPrice";
      TextView tvMinPrice = rootView.findViewById(R.id.tv_min_price);
      if (tvMinPrice == null) {
        break missingId;
      }

      missingId = "tvNumber";
      PriceView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      // No cast is applied to the root here, so bind accepts any View that contains all eleven IDs
      // among its descendants, including a parent that also holds unrelated views.
      return new PurchaseMergePhonePayBottomContainerBinding(rootView, adderView, btnBuy,
          clYunRenewLayer, llBatchBuy, llBottomContainer, rlPurchaseQuantity, rtvRenewNow, shadow,
          tvDiscounts, tvMinPrice, tvNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
