/*
 * Holds typed references to the views of a layout that is inflated straight into a container
 * supplied by the caller, so callers reach them as fields instead of through repeated lookups.
 * inflate adds the layout's views to the parent and then hands the parent to bind. bind finds each
 * required view by id and builds the instance, so the parent itself serves as the root. Every
 * field is final and set once in the private constructor, so a binding exists only when all eleven
 * views were found.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.AdderView;
import com.ld.lib_common.ui.view.PriceView;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MergePhonePayBottomContainerBinding implements ViewBinding {

    /**
     * This is not a view from the layout itself but whatever view bind received. After inflate it
     * is the parent container, which may also hold other children.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AdderView adderView;

    @NonNull
    public final RTextView btnBuy;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clYunRenewLayer;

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

    /**
     * Private, so instances come only from bind, after each argument has been checked for null.
     */
    private MergePhonePayBottomContainerBinding(@NonNull View rootView, @NonNull AdderView adderView,
            @NonNull RTextView btnBuy, @NonNull androidx.constraintlayout.widget.ConstraintLayout clYunRenewLayer,
            @NonNull RLinearLayout llBatchBuy, @NonNull LinearLayout llBottomContainer,
            @NonNull RelativeLayout rlPurchaseQuantity, @NonNull RTextView rtvRenewNow, @NonNull View shadow,
            @NonNull TextView tvDiscounts, @NonNull TextView tvMinPrice, @NonNull PriceView tvNumber) {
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
        // Returns the container passed to bind rather than a root belonging to this layout.
        // Detaching or re-adding it therefore moves the caller's parent, not just this layout's
        // views.
        return rootView;
    }

    @NonNull
    public static MergePhonePayBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required here, unlike in the pop-up bindings, because bind runs on the
        // parent itself. A null parent fails at once, before anything is inflated, with the
        // argument name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent, so
        // they are already its children when bind searches it.
        inflater.inflate(R.layout.merge_phone_pay_bottom_container, parent);
        // Searching the parent works because findViewById looks across its whole subtree. If the
        // parent already held a view with one of these ids, that view may be returned instead.
        return bind(parent);
    }

    @NonNull
    public static MergePhonePayBottomContainerBinding bind(@NonNull View view) {
        int id;
        String missingId;
        // The labelled block is left with break on the first id that cannot be found. Only a full
        // pass reaches the return, and any break falls through to the throw after the block.
        missingId: {
            id = R.id.adder_view;
            AdderView adderView = view.findViewById(id);
            if (adderView == null) {
                missingId = "adderView";
                break missingId;
            }

            id = R.id.btn_buy;
            RTextView btnBuy = view.findViewById(id);
            if (btnBuy == null) {
                missingId = "btnBuy";
                break missingId;
            }

            id = R.id.cl_yun_renew_layer;
            androidx.constraintlayout.widget.ConstraintLayout clYunRenewLayer = view.findViewById(id);
            if (clYunRenewLayer == null) {
                missingId = "clYunRenewLayer";
                break missingId;
            }

            id = R.id.ll_batch_buy;
            RLinearLayout llBatchBuy = view.findViewById(id);
            if (llBatchBuy == null) {
                missingId = "llBatchBuy";
                break missingId;
            }

            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = view.findViewById(id);
            if (llBottomContainer == null) {
                missingId = "llBottomContainer";
                break missingId;
            }

            id = R.id.rl_purchase_quantity;
            RelativeLayout rlPurchaseQuantity = view.findViewById(id);
            if (rlPurchaseQuantity == null) {
                missingId = "rlPurchaseQuantity";
                break missingId;
            }

            id = R.id.rtv_renew_now;
            RTextView rtvRenewNow = view.findViewById(id);
            if (rtvRenewNow == null) {
                missingId = "rtvRenewNow";
                break missingId;
            }

            id = R.id.shadow;
            View shadow = view.findViewById(id);
            if (shadow == null) {
                missingId = "shadow";
                break missingId;
            }

            id = R.id.tv_discounts;
            TextView tvDiscounts = view.findViewById(id);
            if (tvDiscounts == null) {
                missingId = "tvDiscounts";
                break missingId;
            }

            id = R.id.tv_min_price;
            TextView tvMinPrice = view.findViewById(id);
            if (tvMinPrice == null) {
                missingId = "tvMinPrice";
                break missingId;
            }

            id = R.id.tv_number;
            PriceView tvNumber = view.findViewById(id);
            if (tvNumber == null) {
                missingId = "tvNumber";
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. view is stored as the root without a
            // cast, because the root field's type is plain View.
            return new MergePhonePayBottomContainerBinding(view, adderView, btnBuy, clYunRenewLayer, llBatchBuy,
                    llBottomContainer, rlPurchaseQuantity, rtvRenewNow, shadow, tvDiscounts, tvMinPrice, tvNumber);
        }
        // missingId holds the field name, not the resource name, of the first absent view in
        // lookup order. For example, if adder_view and btn_buy exist but cl_yun_renew_layer does
        // not, the message ends with clYunRenewLayer and later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
