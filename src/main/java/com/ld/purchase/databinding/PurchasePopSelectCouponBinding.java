/*
 * Holds typed references to the five child views of the R.layout.purchase_pop_select_coupon tree,
 * and the root must be an RConstraintLayout. inflate builds the tree and passes its root to bind.
 * bind checks fl_bottom, iv_close, rcy_coupon, tv_confirm and tv_title in that order and
 * constructs the binding only when all five exist. Otherwise it throws a NullPointerException that
 * names the first absent field.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * 选择优惠券弹窗
 */
public final class PurchasePopSelectCouponBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ImageView ivClose;

    /**
     * No adapter or layout manager is set here; the caller must configure the list.
     */
    @NonNull
    public final RecyclerView rcyCoupon;

    @NonNull
    public final RTextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public RConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Private and positional. The order of the call in bind must match this parameter order.
     */
    private PurchasePopSelectCouponBinding(@NonNull RConstraintLayout rConstraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull RTextView rTextView, @NonNull TextView textView) {
        this.rootView = rConstraintLayout;
        this.flBottom = frameLayout;
        this.ivClose = imageView;
        this.rcyCoupon = recyclerView;
        this.tvConfirm = rTextView;
        this.tvTitle = textView;
    }

    @NonNull
    public static PurchasePopSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchasePopSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The inflater gets attachToRoot false so that it returns the layout root for bind. When
        // attachToRoot is true, the addView below needs a non-null viewGroup.
        View root = inflater.inflate(R.layout.purchase_pop_select_coupon, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchasePopSelectCouponBinding bind(@NonNull View rootView2) {
        String str;
        FrameLayout frameLayout = (FrameLayout) rootView2.findViewById(R.id.fl_bottom);
        if (frameLayout != null) {
            ImageView imageView = (ImageView) rootView2.findViewById(R.id.iv_close);
            if (imageView != null) {
                RecyclerView recyclerView = (RecyclerView) rootView2.findViewById(R.id.rcy_coupon);
                if (recyclerView != null) {
                    RTextView rTextView = (RTextView) rootView2.findViewById(R.id.tv_confirm);
                    if (rTextView != null) {
                        TextView textView = (TextView) rootView2.findViewById(R.id.tv_title);
                        if (textView != null) {
                            // The root cast runs only after all five children are found. A root of
                            // another class throws ClassCastException here.
                            return new PurchasePopSelectCouponBinding((RConstraintLayout) rootView2, frameLayout, imageView, recyclerView, rTextView, textView);
                        }
                        str = "tvTitle";
                    } else {
                        str = "tvConfirm";
                    }
                } else {
                    str = "rcyCoupon";
                }
            } else {
                str = "ivClose";
            }
        } else {
            // The first check wins. If fl_bottom is absent, the message ends with flBottom even
            // when other views are absent too.
            str = "flBottom";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
