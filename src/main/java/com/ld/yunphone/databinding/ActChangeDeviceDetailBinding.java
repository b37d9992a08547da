/*
 * Binds the views of the act_change_device_detail layout to typed final fields, so callers get
 * them without their own lookups. Both inflate overloads inflate the layout without letting the
 * inflater attach it, optionally add it to the parent, and then pass the root to bind. bind looks
 * up fifteen views by id in a fixed order and stops at the first one that is absent. It then
 * either throws with that field's name or builds an instance through the private constructor, so
 * an instance always holds the full set of views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.progress.progressactivity.ProgressFrameLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActChangeDeviceDetailBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout because bind casts the given root to that type;
     * getRoot is the only way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final LinearLayout llChangeStatusTab;

    @NonNull
    public final LinearLayout llOrderSummary;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final ProgressFrameLayout progressLayout;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvDetails;

    @NonNull
    public final TopBarLayout topBar;

    @NonNull
    public final TextView tvAfterType;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBeforeType;

    @NonNull
    public final TextView tvChangeIdTitle;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOrderNumber;

    /**
     * Private, so bind is the only place an instance is made, and bind calls this only after all
     * fifteen lookups returned views; the NonNull marks rely on that check, not on anything done
     * here.
     */
    private ActChangeDeviceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCopy, @NonNull LinearLayout llChangeStatusTab,
            @NonNull LinearLayout llOrderSummary, @NonNull LinearLayout llTime,
            @NonNull ProgressFrameLayout progressLayout, @NonNull SmartRefreshLayout refresh,
            @NonNull RecyclerView rvDetails, @NonNull TopBarLayout topBar,
            @NonNull TextView tvAfterType, @NonNull TextView tvAmount,
            @NonNull TextView tvBeforeType, @NonNull TextView tvChangeIdTitle,
            @NonNull TextView tvDate, @NonNull TextView tvNum, @NonNull TextView tvOrderNumber) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.llChangeStatusTab = llChangeStatusTab;
        this.llOrderSummary = llOrderSummary;
        this.llTime = llTime;
        this.progressLayout = progressLayout;
        this.refresh = refresh;
        this.rvDetails = rvDetails;
        this.topBar = topBar;
        this.tvAfterType = tvAfterType;
        this.tvAmount = tvAmount;
        this.tvBeforeType = tvBeforeType;
        this.tvChangeIdTitle = tvChangeIdTitle;
        this.tvDate = tvDate;
        this.tvNum = tvNum;
        this.tvOrderNumber = tvOrderNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActChangeDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActChangeDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. The parent
        // only supplies layout parameters, and any attaching happens once, explicitly, below.
        View root = inflater.inflate(R.layout.act_change_device_detail, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the root has been added, so a missing view still throws even though
        // the root is already in the parent.
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated. findViewById searches the root and all its
     * descendants, so each view may sit at any depth.
     */
    @NonNull
    public static ActChangeDeviceDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            // Lookups run in field order, and a view is looked up only if every earlier one was
            // found, so the exception reports just the first gap.
            ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
            if (ivCopy == null) {
                missingId = "ivCopy";
                break missingId;
            }

            LinearLayout llChangeStatusTab = rootView.findViewById(R.id.ll_change_status_tab);
            if (llChangeStatusTab == null) {
                missingId = "llChangeStatusTab";
                break missingId;
            }

            LinearLayout llOrderSummary = rootView.findViewById(R.id.ll_order_summary);
            if (llOrderSummary == null) {
                missingId = "llOrderSummary";
                break missingId;
            }

            LinearLayout llTime = rootView.findViewById(R.id.ll_time);
            if (llTime == null) {
                missingId = "llTime";
                break missingId;
            }

            ProgressFrameLayout progressLayout = rootView.findViewById(R.id.progress_layout);
            if (progressLayout == null) {
                missingId = "progressLayout";
                break missingId;
            }

            SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
            if (refresh == null) {
                missingId = "refresh";
                break missingId;
            }

            RecyclerView rvDetails = rootView.findViewById(R.id.rv_details);
            if (rvDetails == null) {
                missingId = "rvDetails";
                break missingId;
            }

            // Other layouts here also use the top_bar id; the lookup is confined to this root, so
            // they do not clash.
            TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
            if (topBar == null) {
                missingId = "topBar";
                break missingId;
            }

            TextView tvAfterType = rootView.findViewById(R.id.tv_after_type);
            if (tvAfterType == null) {
                missingId = "tvAfterType";
                break missingId;
            }

            TextView tvAmount = rootView.findViewById(R.id.tv_amount);
            if (tvAmount == null) {
                missingId = "tvAmount";
                break missingId;
            }

            TextView tvBeforeType = rootView.findViewById(R.id.tv_before_type);
            if (tvBeforeType == null) {
                missingId = "tvBeforeType";
                break missingId;
            }

            TextView tvChangeIdTitle = rootView.findViewById(R.id.tv_change_id_title);
            if (tvChangeIdTitle == null) {
                missingId = "tvChangeIdTitle";
                break missingId;
            }

            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                missingId = "tvDate";
                break missingId;
            }

            TextView tvNum = rootView.findViewById(R.id.tv_num);
            if (tvNum == null) {
                missingId = "tvNum";
                break missingId;
            }

            TextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
            if (tvOrderNumber == null) {
                missingId = "tvOrderNumber";
                break missingId;
            }

            // The cast happens only after every lookup succeeds, so a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new ActChangeDeviceDetailBinding((LinearLayout) rootView, ivCopy,
                    llChangeStatusTab, llOrderSummary, llTime, progressLayout, refresh, rvDetails,
                    topBar, tvAfterType, tvAmount, tvBeforeType, tvChangeIdTitle, tvDate, tvNum,
                    tvOrderNumber);
        }
        // Reached only through a break. The message carries the field name, not the layout id: if
        // tv_amount were absent, it would read "Missing required view with ID: tvAmount".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
