/*
 * Holds the views of the game_gift_or_coupon layout: a LinearLayout root with an inner
 * LinearLayout container, a TextView and an ImageView. inflate creates the layout and hands its
 * root to bind. bind looks up container_ll, game_tv and image in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

@SuppressWarnings("all")
public final class GameGiftOrCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLl;

    @NonNull
    public final TextView gameTv;

    @NonNull
    public final ImageView image;

    /**
     * Private, so every instance has passed bind's null checks.
     */
    private GameGiftOrCouponBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerLl, @NonNull TextView gameTv, @NonNull ImageView image) {
        this.rootView = rootView;
        this.containerLl = containerLl;
        this.gameTv = gameTv;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameGiftOrCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameGiftOrCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root, not the parent, is returned to bind. A
        // true attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.game_gift_or_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameGiftOrCouponBinding bind(@NonNull View rootView) {
        int id;
        // If game_tv is absent, the break leaves id at R.id.game_tv and image is never searched.
        missingId: {
            id = R.id.container_ll;
            LinearLayout containerLl = rootView.findViewById(id);
            if (containerLl == null) {
                break missingId;
            }

            id = R.id.game_tv;
            TextView gameTv = rootView.findViewById(id);
            if (gameTv == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout.
            return new GameGiftOrCouponBinding((LinearLayout) rootView, containerLl, gameTv,
                    image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
