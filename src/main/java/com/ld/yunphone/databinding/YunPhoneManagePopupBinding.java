/*
 * Binds the views of layout yun_phone_manage_popup to typed fields, so callers reach each child
 * without their own lookups. Instances come only from bind. Callers use bind directly on a view
 * that is already inflated, or inflate, which inflates the layout, adds it to a parent if asked,
 * and then calls bind. bind looks up 28 child views by resource id in a fixed order and hands them
 * to the private constructor, together with the root cast to RLinearLayout. The first lookup that
 * returns null stops the search and raises NullPointerException naming that field.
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

import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Holds one final reference per required view. A binding stays tied to the single root it was
 * bound to, so each new inflation of the layout needs its own binding.
 */
public final class YunPhoneManagePopupBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. Its static type is RLinearLayout because bind
     * casts the root to that class.
     */
    @NonNull
    private final RLinearLayout rootView;

    /**
     * Typed only as View, so bind requires just that an element with id divider_line exists, of
     * any view class.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEditName;

    @NonNull
    public final ImageView ivLogo;

    /**
     * llAuthorize and llAuthorized (ids ll_authorize and ll_authorized) are distinct views of the
     * same type, so using one for the other compiles but acts on the wrong view.
     */
    @NonNull
    public final RLinearLayout llAuthorize;

    @NonNull
    public final RLinearLayout llAuthorized;

    @NonNull
    public final RLinearLayout llDeviceAbnormal;

    @NonNull
    public final RLinearLayout llDeviceInfo;

    @NonNull
    public final RLinearLayout llDeviceIsAboutToMaintenance;

    @NonNull
    public final RLinearLayout llDeviceUnderMaintenance;

    @NonNull
    public final RLinearLayout llIsAboutToExpire;

    /**
     * A plain LinearLayout, unlike the RLinearLayout fields above; code that needs RLinearLayout
     * methods cannot use it without a cast.
     */
    @NonNull
    public final LinearLayout llRemainTime;

    @NonNull
    public final LinearLayout llTips;

    /**
     * rfFunction (id rf_function) and rvFunction (id rv_function) are bound separately; bind does
     * not check how they are nested.
     */
    @NonNull
    public final RFrameLayout rfFunction;

    @NonNull
    public final RecyclerView rvFunction;

    @NonNull
    public final TextView tvAuthorizeRemainTime;

    @NonNull
    public final TextView tvAuthorizedRemainTime;

    @NonNull
    public final TextView tvAutoRenewInEffect;

    /**
     * tvCancelAuthorize and tvCancelAuthorized differ by one letter but map to different ids,
     * tv_cancel_authorize and tv_cancel_authorized.
     */
    @NonNull
    public final RTextView tvCancelAuthorize;

    @NonNull
    public final RTextView tvCancelAuthorized;

    @NonNull
    public final TextView tvContactService;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemainTime;

    @NonNull
    public final RTextView tvRenewNow;

    @NonNull
    public final TextView tvToRenew;

    @NonNull
    public final TextView tvViewDetail;

    /**
     * Bound from tv_view_detail1, an id distinct from tv_view_detail; both must exist or bind
     * fails.
     */
    @NonNull
    public final TextView tvViewDetail1;

    /**
     * Private, so bind is the only caller, and it passes only views it has checked are non-null.
     * The constructor just stores them, leaving every field non-null for the binding's lifetime.
     */
    private YunPhoneManagePopupBinding(@NonNull RLinearLayout rootView, @NonNull View dividerLine,
            @NonNull ImageView ivClose, @NonNull ImageView ivEditName, @NonNull ImageView ivLogo,
            @NonNull RLinearLayout llAuthorize, @NonNull RLinearLayout llAuthorized,
            @NonNull RLinearLayout llDeviceAbnormal, @NonNull RLinearLayout llDeviceInfo,
            @NonNull RLinearLayout llDeviceIsAboutToMaintenance,
            @NonNull RLinearLayout llDeviceUnderMaintenance, @NonNull RLinearLayout llIsAboutToExpire,
            @NonNull LinearLayout llRemainTime, @NonNull LinearLayout llTips,
            @NonNull RFrameLayout rfFunction, @NonNull RecyclerView rvFunction,
            @NonNull TextView tvAuthorizeRemainTime, @NonNull TextView tvAuthorizedRemainTime,
            @NonNull TextView tvAutoRenewInEffect, @NonNull RTextView tvCancelAuthorize,
            @NonNull RTextView tvCancelAuthorized, @NonNull TextView tvContactService,
            @NonNull TextView tvDeviceId, @NonNull TextView tvName, @NonNull TextView tvRemainTime,
            @NonNull RTextView tvRenewNow, @NonNull TextView tvToRenew,
            @NonNull TextView tvViewDetail, @NonNull TextView tvViewDetail1) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.ivClose = ivClose;
        this.ivEditName = ivEditName;
        this.ivLogo = ivLogo;
        this.llAuthorize = llAuthorize;
        this.llAuthorized = llAuthorized;
        this.llDeviceAbnormal = llDeviceAbnormal;
        this.llDeviceInfo = llDeviceInfo;
        this.llDeviceIsAboutToMaintenance = llDeviceIsAboutToMaintenance;
        this.llDeviceUnderMaintenance = llDeviceUnderMaintenance;
        this.llIsAboutToExpire = llIsAboutToExpire;
        this.llRemainTime = llRemainTime;
        this.llTips = llTips;
        this.rfFunction = rfFunction;
        this.rvFunction = rvFunction;
        this.tvAuthorizeRemainTime = tvAuthorizeRemainTime;
        this.tvAuthorizedRemainTime = tvAuthorizedRemainTime;
        this.tvAutoRenewInEffect = tvAutoRenewInEffect;
        this.tvCancelAuthorize = tvCancelAuthorize;
        this.tvCancelAuthorized = tvCancelAuthorized;
        this.tvContactService = tvContactService;
        this.tvDeviceId = tvDeviceId;
        this.tvName = tvName;
        this.tvRemainTime = tvRemainTime;
        this.tvRenewNow = tvRenewNow;
        this.tvToRenew = tvToRenew;
        this.tvViewDetail = tvViewDetail;
        this.tvViewDetail1 = tvViewDetail1;
    }

    /**
     * Narrows ViewBinding.getRoot to RLinearLayout, so callers can use the root's own methods
     * without a cast; this is the view to show or add to a container.
     */
    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static YunPhoneManagePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while still giving false to LayoutInflater lets the inflater build the root's
     * layout params from parent without adding it. attachToParent alone decides whether addView
     * runs here, and when it is true parent must be non-null because addView is called on it.
     */
    @NonNull
    public static YunPhoneManagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching through the inflater would make it return parent instead of the layout's top
        // view, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.yun_phone_manage_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a lookup fails the root is already inside parent when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * Precondition: rootView is this layout's top view and an RLinearLayout. findViewById searches
     * rootView and its descendants, and a root of another class fails with ClassCastException at
     * the final cast, only after all 28 lookups succeed.
     */
    @NonNull
    public static YunPhoneManagePopupBinding bind(@NonNull View rootView) {
        // Each lookup first records its view's name, so the error reports the view that is missing.
        String missingName;
        // Labeled block: each break skips the return and lands on the throw, and missingName is
        // always assigned before any break, so the message never lacks a name.
        missingId: {
            // Example: if divider_line exists but iv_close does not, missingName is "ivClose" when
            // the break runs. The message then reads "Missing required view with ID: ivClose",
            // which is the field name rather than the resource name iv_close.
            missingName = "dividerLine";
            View dividerLine = rootView.findViewById(R.id.divider_line);
            if (dividerLine == null) {
                break missingId;
            }

            missingName = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingName = "ivEditName";
            ImageView ivEditName = rootView.findViewById(R.id.iv_edit_name);
            if (ivEditName == null) {
                break missingId;
            }

            missingName = "ivLogo";
            ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
            if (ivLogo == null) {
                break missingId;
            }

            missingName = "llAuthorize";
            RLinearLayout llAuthorize = rootView.findViewById(R.id.ll_authorize);
            if (llAuthorize == null) {
                break missingId;
            }

            missingName = "llAuthorized";
            RLinearLayout llAuthorized = rootView.findViewById(R.id.ll_authorized);
            if (llAuthorized == null) {
                break missingId;
            }

            missingName = "llDeviceAbnormal";
            RLinearLayout llDeviceAbnormal = rootView.findViewById(R.id.ll_device_abnormal);
            if (llDeviceAbnormal == null) {
                break missingId;
            }

            // When several views are absent, only the first in this order is reported; missing
            // both ll_device_info and ll_tips reports llDeviceInfo.
            missingName = "llDeviceInfo";
            RLinearLayout llDeviceInfo = rootView.findViewById(R.id.ll_device_info);
            if (llDeviceInfo == null) {
                break missingId;
            }

            missingName = "llDeviceIsAboutToMaintenance";
            RLinearLayout llDeviceIsAboutToMaintenance = rootView.findViewById(R.id.ll_device_is_about_to_maintenance);
            if (llDeviceIsAboutToMaintenance == null) {
                break missingId;
            }

            missingName = "llDeviceUnderMaintenance";
            RLinearLayout llDeviceUnderMaintenance = rootView.findViewById(R.id.ll_device_under_maintenance);
            if (llDeviceUnderMaintenance == null) {
                break missingId;
            }

            missingName = "llIsAboutToExpire";
            RLinearLayout llIsAboutToExpire = rootView.findViewById(R.id.ll_is_about_to_expire);
            if (llIsAboutToExpire == null) {
                break missingId;
            }

            missingName = "llRemainTime";
            LinearLayout llRemainTime = rootView.findViewById(R.id.ll_remain_time);
            if (llRemainTime == null) {
                break missingId;
            }

            missingName = "llTips";
            LinearLayout llTips = rootView.findViewById(R.id.ll_tips);
            if (llTips == null) {
                break missingId;
            }

            missingName = "rfFunction";
            RFrameLayout rfFunction = rootView.findViewById(R.id.rf_function);
            if (rfFunction == null) {
                break missingId;
            }

            // Assigning to a typed local casts the result, so a view with id rv_function that is
            // not a RecyclerView throws ClassCastException instead of the missing-view error.
            missingName = "rvFunction";
            RecyclerView rvFunction = rootView.findViewById(R.id.rv_function);
            if (rvFunction == null) {
                break missingId;
            }

            missingName = "tvAuthorizeRemainTime";
            TextView tvAuthorizeRemainTime = rootView.findViewById(R.id.tv_authorize_remain_time);
            if (tvAuthorizeRemainTime == null) {
                break missingId;
            }

            missingName = "tvAuthorizedRemainTime";
            TextView tvAuthorizedRemainTime = rootView.findViewById(R.id.tv_authorized_remain_time);
            if (tvAuthorizedRemainTime == null) {
                break missingId;
            }

            missingName = "tvAutoRenewInEffect";
            TextView tvAutoRenewInEffect = rootView.findViewById(R.id.tv_auto_renew_in_effect);
            if (tvAutoRenewInEffect == null) {
                break missingId;
            }

            missingName = "tvCancelAuthorize";
            RTextView tvCancelAuthorize = rootView.findViewById(R.id.tv_cancel_authorize);
            if (tvCancelAuthorize == null) {
                break missingId;
            }

            missingName = "tvCancelAuthorized";
            RTextView tvCancelAuthorized = rootView.findViewById(R.id.tv_cancel_authorized);
            if (tvCancelAuthorized == null) {
                break missingId;
            }

            missingName = "tvContactService";
            TextView tvContactService = rootView.findViewById(R.id.tv_contact_service);
            if (tvContactService == null) {
                break missingId;
            }

            missingName = "tvDeviceId";
            TextView tvDeviceId = rootView.findViewById(R.id.tv_device_id);
            if (tvDeviceId == null) {
                break missingId;
            }

            missingName = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingName = "tvRemainTime";
            TextView tvRemainTime = rootView.findViewById(R.id.tv_remain_time);
            if (tvRemainTime == null) {
                break missingId;
            }

            missingName = "tvRenewNow";
            RTextView tvRenewNow = rootView.findViewById(R.id.tv_renew_now);
            if (tvRenewNow == null) {
                break missingId;
            }

            missingName = "tvToRenew";
            TextView tvToRenew = rootView.findViewById(R.id.tv_to_renew);
            if (tvToRenew == null) {
                break missingId;
            }

            missingName = "tvViewDetail";
            TextView tvViewDetail = rootView.findViewById(R.id.tv_view_detail);
            if (tvViewDetail == null) {
                break missingId;
            }

            // The last lookup; the binding is built only once this and every earlier one has found
            // its view.
            missingName = "tvViewDetail1";
            TextView tvViewDetail1 = rootView.findViewById(R.id.tv_view_detail1);
            if (tvViewDetail1 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many share the type
            // TextView or RLinearLayout, so reordering them would compile and silently assign
            // views to the wrong fields.
            return new YunPhoneManagePopupBinding((RLinearLayout) rootView, dividerLine, ivClose, ivEditName,
                    ivLogo, llAuthorize, llAuthorized, llDeviceAbnormal, llDeviceInfo,
                    llDeviceIsAboutToMaintenance, llDeviceUnderMaintenance, llIsAboutToExpire,
                    llRemainTime, llTips, rfFunction, rvFunction, tvAuthorizeRemainTime,
                    tvAuthorizedRemainTime, tvAutoRenewInEffect, tvCancelAuthorize,
                    tvCancelAuthorized, tvContactService, tvDeviceId, tvName, tvRemainTime,
                    tvRenewNow, tvToRenew, tvViewDetail, tvViewDetail1);
        }
        // Reached only through a break, with missingName holding the first field whose view was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
