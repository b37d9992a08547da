/*
 * Gives typed access to the views of an item_phone_view layout: five images including a
 * ScreenImageView, three plain and one RLinearLayout container, an RRelativeLayout centre area and
 * six text views, two of them RTextView. Both inflate methods inflate the resource and hand the
 * result to bind, which is also usable on its own for a view inflated elsewhere. bind searches for
 * the sixteen children in a fixed sequence and constructs the binding only when all are found, so
 * no field of a live instance is null. The root is a LinearLayout held privately and returned by
 * getRoot with that type.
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
import com.ld.yunphone.view.ScreenImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemPhoneViewBinding implements ViewBinding {
    /**
     * Root view, returned as LinearLayout by getRoot; llRoot below is resolved separately by its
     * own id and is a distinct field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and filled once by the private constructor; bind's checks make
     * each one non-null.
     */
    @NonNull
    public final ImageView ivAuthorize;

    @NonNull
    public final ImageView ivDeviceIcon;

    @NonNull
    public final ImageView ivManage;

    /**
     * Held as the app's own ScreenImageView type, so callers can use its methods without casting.
     */
    @NonNull
    public final ScreenImageView ivScreen;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llDeviceInfo;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RLinearLayout llTips;

    @NonNull
    public final RRelativeLayout rlCenterContent;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final RTextView tvFutureMaintain;

    @NonNull
    public final RTextView tvManageMenuHint;

    @NonNull
    public final TextView tvRemainTime;

    @NonNull
    public final TextView tvTipsSubtitle;

    @NonNull
    public final TextView tvTipsTitle;

    /**
     * Private constructor; the single call is at the end of bind, after all sixteen views have
     * been found.
     */
    private ItemPhoneViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuthorize,
            @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivManage, @NonNull ScreenImageView ivScreen,
            @NonNull ImageView ivTips, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDeviceInfo,
            @NonNull LinearLayout llRoot, @NonNull RLinearLayout llTips, @NonNull RRelativeLayout rlCenterContent,
            @NonNull TextView tvDeviceName, @NonNull RTextView tvFutureMaintain,
            @NonNull RTextView tvManageMenuHint, @NonNull TextView tvRemainTime,
            @NonNull TextView tvTipsSubtitle, @NonNull TextView tvTipsTitle) {
        this.rootView = rootView;
        this.ivAuthorize = ivAuthorize;
        this.ivDeviceIcon = ivDeviceIcon;
        this.ivManage = ivManage;
        this.ivScreen = ivScreen;
        this.ivTips = ivTips;
        this.llBottom = llBottom;
        this.llDeviceInfo = llDeviceInfo;
        this.llRoot = llRoot;
        this.llTips = llTips;
        this.rlCenterContent = rlCenterContent;
        this.tvDeviceName = tvDeviceName;
        this.tvFutureMaintain = tvFutureMaintain;
        this.tvManageMenuHint = tvManageMenuHint;
        this.tvRemainTime = tvRemainTime;
        this.tvTipsSubtitle = tvTipsSubtitle;
        this.tvTipsTitle = tvTipsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static ItemPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build matching layout params while attachToRoot stays
     * false, which keeps the returned view the layout root rather than the parent. When
     * attachToParent is true the root is added via parent.addView, so a null parent with
     * attachToParent true throws there.
     */
    @NonNull
    public static ItemPhoneViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneViewBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "ivAuthorize";
            ImageView ivAuthorize = rootView.findViewById(R.id.iv_authorize);
            if (ivAuthorize == null) {
                break missingId;
            }

            missingId = "ivDeviceIcon";
            ImageView ivDeviceIcon = rootView.findViewById(R.id.iv_device_icon);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            missingId = "ivManage";
            ImageView ivManage = rootView.findViewById(R.id.iv_manage);
            if (ivManage == null) {
                break missingId;
            }

            missingId = "ivScreen";
            // findViewById is generic, so assigning to ScreenImageView casts the result; a view
            // with this id of another class raises ClassCastException here instead of a
            // missing-view error.
            ScreenImageView ivScreen = rootView.findViewById(R.id.iv_screen);
            if (ivScreen == null) {
                break missingId;
            }

            missingId = "ivTips";
            ImageView ivTips = rootView.findViewById(R.id.iv_tips);
            if (ivTips == null) {
                break missingId;
            }

            missingId = "llBottom";
            LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
            if (llBottom == null) {
                break missingId;
            }

            missingId = "llDeviceInfo";
            LinearLayout llDeviceInfo = rootView.findViewById(R.id.ll_device_info);
            if (llDeviceInfo == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "llTips";
            RLinearLayout llTips = rootView.findViewById(R.id.ll_tips);
            if (llTips == null) {
                break missingId;
            }

            missingId = "rlCenterContent";
            RRelativeLayout rlCenterContent = rootView.findViewById(R.id.rl_center_content);
            if (rlCenterContent == null) {
                break missingId;
            }

            missingId = "tvDeviceName";
            TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
            if (tvDeviceName == null) {
                break missingId;
            }

            missingId = "tvFutureMaintain";
            RTextView tvFutureMaintain = rootView.findViewById(R.id.tv_future_maintain);
            if (tvFutureMaintain == null) {
                break missingId;
            }

            missingId = "tvManageMenuHint";
            RTextView tvManageMenuHint = rootView.findViewById(R.id.tv_manage_menu_hint);
            if (tvManageMenuHint == null) {
                break missingId;
            }

            missingId = "tvRemainTime";
            TextView tvRemainTime = rootView.findViewById(R.id.tv_remain_time);
            if (tvRemainTime == null) {
                break missingId;
            }

            missingId = "tvTipsSubtitle";
            TextView tvTipsSubtitle = rootView.findViewById(R.id.tv_tips_subtitle);
            if (tvTipsSubtitle == null) {
                break missingId;
            }

            missingId = "tvTipsTitle";
            TextView tvTipsTitle = rootView.findViewById(R.id.tv_tips_title);
            if (tvTipsTitle == null) {
                break missingId;
            }

            return new ItemPhoneViewBinding((LinearLayout) rootView, ivAuthorize, ivDeviceIcon, ivManage, ivScreen,
                    ivTips, llBottom, llDeviceInfo, llRoot, llTips, rlCenterContent, tvDeviceName, tvFutureMaintain,
                    tvManageMenuHint, tvRemainTime, tvTipsSubtitle, tvTipsTitle);
        }
        // Only reached via break, with missingId naming the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
