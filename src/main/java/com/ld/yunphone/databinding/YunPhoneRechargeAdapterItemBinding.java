/*
 * Gives the recharge-record list item typed access to its views. inflate builds
 * yun_phone_recharge_adapter_item, and bind resolves eleven required children under a
 * ConstraintLayout root. The cancel-order button, pay-type icon, grouping rows and order text
 * fields come back together in one holder, so an adapter can fill a row through fields instead of
 * repeated lookups.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * eleven lookups succeed.
 */
public final class YunPhoneRechargeAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RTextView btnCancelOrder;

  @NonNull
  public final ImageView igPayType;

  @NonNull
  public final LinearLayout llDeviceDetail;

  @NonNull
  public final LinearLayout llDeviceId;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayName;

  private YunPhoneRechargeAdapterItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RTextView btnCancelOrder, @NonNull ImageView igPayType,
      @NonNull LinearLayout llDeviceDetail, @NonNull LinearLayout llDeviceId,
      @NonNull LinearLayout llOrderInfo, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDeviceId, @NonNull TextView tvNum, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPayName) {
    this.rootLayout = rootLayout;
    this.btnCancelOrder = btnCancelOrder;
    this.igPayType = igPayType;
    this.llDeviceDetail = llDeviceDetail;
    this.llDeviceId = llDeviceId;
    this.llOrderInfo = llOrderInfo;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDeviceId = tvDeviceId;
    this.tvNum = tvNum;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static YunPhoneRechargeAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent supplies layout params, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneRechargeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root instead of the parent. When
    // a parent is given, the inflater still uses it to build layout params.
    View root = inflater.inflate(R.layout.yun_phone_recharge_adapter_item, parent, false);
    // addView is called on parent, so attachToParent true is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneRechargeAdapterItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    String missingId;
    // Lookups follow field names alphabetically. For example, a tree missing both tv_date and
    // ll_device_id fails on llDeviceId, and tvDate is never checked.
    missingId: {
      missingId = "btnCancelOrder";
      RTextView btnCancelOrder = rootView.findViewById(R.id.btn_cancel_order);
      if (btnCancelOrder == null) {
        break missingId;
      }

      missingId = "igPayType";
      ImageView igPayType = rootView.findViewById(R.id.ig_pay_type);
      if (igPayType == null) {
        break missingId;
      }

      missingId = "llDeviceDetail";
      LinearLayout llDeviceDetail = rootView.findViewById(R.id.ll_device_detail);
      if (llDeviceDetail == null) {
        break missingId;
      }

      missingId = "llDeviceId";
      LinearLayout llDeviceId = rootView.findViewById(R.id.ll_device_id);
      if (llDeviceId == null) {
        break missingId;
      }

      missingId = "llOrderInfo";
      LinearLayout llOrderInfo = rootView.findViewById(R.id.ll_order_info);
      if (llOrderInfo == null) {
        break missingId;
      }

      missingId = "tvAmount";
      // A view found under tv_amount that is not a TextView fails with ClassCastException at this
      // assignment, not through the missing-view path.
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvDeviceId";
      TextView tvDeviceId = rootView.findViewById(R.id.tv_device_id);
      if (tvDeviceId == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missingId = "tvOrderNumber";
      TextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
      if (tvOrderNumber == null) {
        break missingId;
      }

      missingId = "tvPayName";
      TextView tvPayName = rootView.findViewById(R.id.tv_pay_name);
      if (tvPayName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or a subclass of it, for this cast to hold.
      return new YunPhoneRechargeAdapterItemBinding((ConstraintLayout) rootView, btnCancelOrder,
          igPayType, llDeviceDetail, llDeviceId, llOrderInfo, tvAmount, tvDate, tvDeviceId, tvNum,
          tvOrderNumber, tvPayName);
    }
    // missingId is always set before any break, so the message always names a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
