/*
 * Binds layout yun_phone_pop_batch_operation, whose RConstraintLayout root holds an ImageView, a
 * RecyclerView and two RTextViews. Callers obtain a binding through inflate, which inflates the
 * layout and calls bind, or through bind on a view already inflated. bind checks the four children
 * in declaration order and builds the instance only when all exist; otherwise it throws
 * NullPointerException with the first absent field's name.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Each field is final and set once, so a binding keeps pointing at the views found in the root it
 * was created from.
 */
public final class YunPhonePopBatchOperationBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rcyFunction;

    @NonNull
    public final RTextView tvBuyDevice;

    @NonNull
    public final RTextView tvRenewDevice;

    private YunPhonePopBatchOperationBinding(@NonNull RConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull RecyclerView rcyFunction,
            @NonNull RTextView tvBuyDevice, @NonNull RTextView tvRenewDevice) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcyFunction = rcyFunction;
        this.tvBuyDevice = tvBuyDevice;
        this.tvRenewDevice = tvRenewDevice;
    }

    /**
     * Returns the root as RConstraintLayout instead of View, sparing callers a cast.
     */
    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhonePopBatchOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YunPhonePopBatchOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attaching. Attaching there would make inflate
        // return parent rather than this layout's root, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.yun_phone_pop_batch_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YunPhonePopBatchOperationBinding bind(@NonNull View rootView) {
        // Each lookup first records its view's name, so the error reports the view that is missing.
        String missingName;
        // Example: if rcy_function is absent, the block breaks with missingName set to
        // "rcyFunction", and tv_buy_device and tv_renew_device are never looked up.
        missingId: {
            missingName = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingName = "rcyFunction";
            RecyclerView rcyFunction = rootView.findViewById(R.id.rcy_function);
            if (rcyFunction == null) {
                break missingId;
            }

            missingName = "tvBuyDevice";
            RTextView tvBuyDevice = rootView.findViewById(R.id.tv_buy_device);
            if (tvBuyDevice == null) {
                break missingId;
            }

            missingName = "tvRenewDevice";
            RTextView tvRenewDevice = rootView.findViewById(R.id.tv_renew_device);
            if (tvRenewDevice == null) {
                break missingId;
            }

            return new YunPhonePopBatchOperationBinding((RConstraintLayout) rootView, ivClose,
                    rcyFunction, tvBuyDevice, tvRenewDevice);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
