/*
 * Holds the views of the game_gift_and_coupon layout: a LinearLayout root with a coupon group and
 * a gift group, each made of a LinearLayout container and two TextViews. inflate builds the layout
 * and passes its root to bind. bind finds the six children in a fixed order, coupon views first
 * and gift views second, and stops at the first missing one with a NullPointerException naming its
 * id. The fields are final and set once, so one instance stays tied to one view tree.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

@SuppressWarnings("all")
public final class GameGiftAndCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout couponContainer;

    @NonNull
    public final TextView couponSize;

    @NonNull
    public final TextView couponTv;

    @NonNull
    public final LinearLayout giftContainer;

    @NonNull
    public final TextView giftSize;

    @NonNull
    public final TextView giftTv;

    /**
     * Private, so an instance only exists after all six lookups in bind have succeeded.
     */
    private GameGiftAndCouponBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout couponContainer, @NonNull TextView couponSize,
            @NonNull TextView couponTv, @NonNull LinearLayout giftContainer,
            @NonNull TextView giftSize, @NonNull TextView giftTv) {
        this.rootView = rootView;
        this.couponContainer = couponContainer;
        this.couponSize = couponSize;
        this.couponTv = couponTv;
        this.giftContainer = giftContainer;
        this.giftSize = giftSize;
        this.giftTv = giftTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameGiftAndCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameGiftAndCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so inflate returns the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.game_gift_and_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameGiftAndCouponBinding bind(@NonNull View rootView) {
        int id;
        // All lookups share one id variable, so a break leaves it set to the id that failed. For
        // example, if the three coupon views exist but the gift container does not, id stays
        // R.id.gift_container.
        missingId: {
            id = R.id.coupon_container;
            LinearLayout couponContainer = rootView.findViewById(id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.coupon_size;
            TextView couponSize = rootView.findViewById(id);
            if (couponSize == null) {
                break missingId;
            }

            id = R.id.coupon_tv;
            TextView couponTv = rootView.findViewById(id);
            if (couponTv == null) {
                break missingId;
            }

            id = R.id.gift_container;
            LinearLayout giftContainer = rootView.findViewById(id);
            if (giftContainer == null) {
                break missingId;
            }

            id = R.id.gift_size;
            TextView giftSize = rootView.findViewById(id);
            if (giftSize == null) {
                break missingId;
            }

            id = R.id.gift_tv;
            TextView giftTv = rootView.findViewById(id);
            if (giftTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new GameGiftAndCouponBinding((LinearLayout) rootView, couponContainer,
                    couponSize, couponTv, giftContainer, giftSize, giftTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
