/*
 * Wraps an inflated item_paid_change_record layout so callers get typed references to its copy
 * image, two linear layouts and five text views without repeating lookups. Callers either go
 * through one of the two inflate methods, both of which end in bind, or call bind directly on a
 * view they already hold. bind resolves the children in a fixed order and reaches the private
 * constructor only once all eight are found, so a built instance never holds a null view. The root
 * stays private and is exposed through getRoot with its concrete layout type.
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
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemPaidChangeRecordBinding implements ViewBinding {
    /**
     * Root view as passed to bind; getRoot hands it back typed as RConstraintLayout instead of
     * plain View.
     */
    @NonNull
    private final RConstraintLayout rootView;

    /**
     * Each public view field is set once by the constructor, and bind only constructs after
     * confirming the view exists, so these are non-null for the life of the binding.
     */
    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView tvAfterType;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOrderNumber;

    /**
     * Private, so instances come only from bind, which supplies the root plus every child it
     * located.
     */
    private ItemPaidChangeRecordBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivCopy,
            @NonNull LinearLayout llDetail, @NonNull LinearLayout llTime, @NonNull TextView tvAfterType,
            @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvNum,
            @NonNull TextView tvOrderNumber) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.llDetail = llDetail;
        this.llTime = llTime;
        this.tvAfterType = tvAfterType;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvNum = tvNum;
        this.tvOrderNumber = tvOrderNumber;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for inflating with no container: no parent layout params are applied and
     * nothing is attached.
     */
    @NonNull
    public static ItemPaidChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the inflater returns the layout
     * root itself (given layout params from parent when one is passed) and the view is then added
     * by hand; attachToParent true therefore requires a non-null parent, because addView is called
     * on it directly.
     */
    @NonNull
    public static ItemPaidChangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_paid_change_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaidChangeRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "ivCopy";
            ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
            if (ivCopy == null) {
                break missingId;
            }

            missingId = "llDetail";
            LinearLayout llDetail = rootView.findViewById(R.id.ll_detail);
            if (llDetail == null) {
                break missingId;
            }

            missingId = "llTime";
            LinearLayout llTime = rootView.findViewById(R.id.ll_time);
            if (llTime == null) {
                break missingId;
            }

            missingId = "tvAfterType";
            TextView tvAfterType = rootView.findViewById(R.id.tv_after_type);
            if (tvAfterType == null) {
                break missingId;
            }

            missingId = "tvAmount";
            TextView tvAmount = rootView.findViewById(R.id.tv_amount);
            if (tvAmount == null) {
                break missingId;
            }

            missingId = "tvDate";
            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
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

            return new ItemPaidChangeRecordBinding((RConstraintLayout) rootView, ivCopy, llDetail, llTime,
                    tvAfterType, tvAmount, tvDate, tvNum, tvOrderNumber);
        }
        // Reachable only through a break, so missingId holds the field name of the first view that
        // was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
