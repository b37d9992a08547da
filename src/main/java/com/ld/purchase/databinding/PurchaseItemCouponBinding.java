/*
 * Gives typed access to the views of the purchase_item_coupon layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and then pass its root to bind. bind
 * finds each of the six child views by id and hands them to the private constructor. The fields
 * are final, so each binding stays tied to the one root it was built from.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;

public final class PurchaseItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponDeadline;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponPrice;

  private PurchaseItemCouponBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivCheck, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponDeadline, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivCheck = ivCheck;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponDeadline = tvCouponDeadline;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponPrice = tvCouponPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value, since
    // LayoutInflater returns the parent when attaching. The parent is still passed so the root
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.purchase_item_coupon, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemCouponBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each null lookup stores the field name and breaks to the throw after the block, so only the
    // first missing view is reported. The return inside the block is reached only when all six
    // views are found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        missingId = "barrier";
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        missingId = "ivCheck";
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = rootView.findViewById(id);
      if (tvCouponCondition == null) {
        missingId = "tvCouponCondition";
        break missingId;
      }

      id = R.id.tv_coupon_deadline;
      TextView tvCouponDeadline = rootView.findViewById(id);
      if (tvCouponDeadline == null) {
        missingId = "tvCouponDeadline";
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        missingId = "tvCouponDesc";
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        missingId = "tvCouponPrice";
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new PurchaseItemCouponBinding((LinearLayout) rootView, barrier, ivCheck,
          tvCouponCondition, tvCouponDeadline, tvCouponDesc, tvCouponPrice);
    }
    // Reached only through a break. The message uses the field name, not the resource name, for
    // example "Missing required view with ID: ivCheck" rather than iv_check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
