/*
 * Holds the root LinearLayout of yun_phone_pop_device_order and its two child views. The inflate
 * methods inflate the layout and hand the root to bind. bind looks each view up by id and throws
 * at once, naming the first one the layout lacks.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

/**
 * Views of yun_phone_pop_device_order: the close button and the list of sort orders.
 */
public final class YunPhonePopDeviceOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvDeviceOrder;

    private YunPhonePopDeviceOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvDeviceOrder) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvDeviceOrder = rvDeviceOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhonePopDeviceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YunPhonePopDeviceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so the parent only supplies layout params;
        // adding it happens below, and only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.yun_phone_pop_device_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YunPhonePopDeviceOrderBinding bind(@NonNull View rootView) {
        String missingName;
        // missingName is set before each lookup, so a break out of this block lands on the throw
        // with the name of the view not found.
        missingId: {
            missingName = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingName = "rvDeviceOrder";
            RecyclerView rvDeviceOrder = rootView.findViewById(R.id.rv_device_order);
            if (rvDeviceOrder == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new YunPhonePopDeviceOrderBinding((LinearLayout) rootView, ivClose, rvDeviceOrder);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
