/*
 * Binds layout yun_phone_pop_filter_device, whose RLinearLayout root holds an ImageView, three
 * RecyclerViews, an RTextView and a TextView. inflate inflates the layout, optionally adds it to a
 * parent, and calls bind. bind resolves the six children by id in field order and returns a
 * binding only when all are present. Otherwise it throws NullPointerException with the name of the
 * first field whose view is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhonePopFilterDeviceBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * rcyDeviceView, rcyFilter and rcyOrder are each found under their own id; bind checks only
     * that each exists as a RecyclerView and sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rcyDeviceView;

    @NonNull
    public final RecyclerView rcyFilter;

    @NonNull
    public final RecyclerView rcyOrder;

    @NonNull
    public final RTextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private YunPhonePopFilterDeviceBinding(@NonNull RLinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull RecyclerView rcyDeviceView,
            @NonNull RecyclerView rcyFilter, @NonNull RecyclerView rcyOrder,
            @NonNull RTextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcyDeviceView = rcyDeviceView;
        this.rcyFilter = rcyFilter;
        this.rcyOrder = rcyOrder;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhonePopFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it for the root's layout params. Adding to parent is
     * a separate step, done only if attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static YunPhonePopFilterDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yun_phone_pop_filter_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YunPhonePopFilterDeviceBinding bind(@NonNull View rootView) {
        // Each lookup first records its view's name, so the error reports the view that is missing.
        String missingName;
        // Six lookups run in field order. If rcy_filter is absent, missingName is "rcyFilter" at
        // the break, and rcy_order, tv_confirm and tv_title are not searched.
        missingId: {
            missingName = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingName = "rcyDeviceView";
            RecyclerView rcyDeviceView = rootView.findViewById(R.id.rcy_device_view);
            if (rcyDeviceView == null) {
                break missingId;
            }

            missingName = "rcyFilter";
            RecyclerView rcyFilter = rootView.findViewById(R.id.rcy_filter);
            if (rcyFilter == null) {
                break missingId;
            }

            missingName = "rcyOrder";
            RecyclerView rcyOrder = rootView.findViewById(R.id.rcy_order);
            if (rcyOrder == null) {
                break missingId;
            }

            missingName = "tvConfirm";
            RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingName = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; with three RecyclerViews of
            // the same type, a swap would compile and bind the wrong list to a field.
            return new YunPhonePopFilterDeviceBinding((RLinearLayout) rootView, ivClose,
                    rcyDeviceView, rcyFilter, rcyOrder, tvConfirm, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
