/*
 * Gives typed access to the purchase_pop_confirm_vip_agreement layout: an RLinearLayout root
 * holding a TextView and two RTextViews. The inflate overloads build the tree and pass it to bind,
 * which resolves tv_agree_and_pay, tv_cancel and tv_content in that order and stops at the first
 * one absent.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchasePopConfirmVipAgreementBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvAgreeAndPay;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private PurchasePopConfirmVipAgreementBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvAgreeAndPay, @NonNull RTextView tvCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAgreeAndPay = tvAgreeAndPay;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePopConfirmVipAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root comes back detached and its own
    // layout attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePopConfirmVipAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_pop_confirm_vip_agreement, parent, false);
    // Attaching happens here rather than inside inflate so that root, not parent, is what bind
    // receives; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePopConfirmVipAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "tvAgreeAndPay";
      RTextView tvAgreeAndPay = (RTextView) rootView.findViewById(R.id.tv_agree_and_pay);
      if (tvAgreeAndPay == null) {
        break missingId;
      }

      missingId = "tvCancel";
      RTextView tvCancel = (RTextView) rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      return new PurchasePopConfirmVipAgreementBinding((RLinearLayout) rootView, tvAgreeAndPay,
          tvCancel, tvContent);
    }
    // For example, a tree with tv_agree_and_pay but no tv_cancel leaves missingId as "tvCancel",
    // so tv_content is never searched and the exception names tvCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
