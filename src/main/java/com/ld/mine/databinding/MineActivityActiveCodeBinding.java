/*
 * Collects the nine child views of the active-code screen into public final fields: the input
 * field and its container, a background image, a device selector, a toolbar, a confirm button and
 * three text views. inflate builds the tree, optionally adds it to a parent, and hands it to bind.
 * bind looks up each child, stops at the first absent one and throws; otherwise it constructs the
 * object through the private constructor. No instance therefore exists with a partly bound set of
 * views.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding for the layout {@code mine_activity_active_code.xml}.
 */
public final class MineActivityActiveCodeBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final ClearEditText input;

    public final ImageView background;

    public final RLinearLayout inputLayout;

    /**
     * Bound from select_devices_info_view. The lookup result is assigned to a
     * CommonSelectDevicesInfoView variable, so a different widget class under that ID fails with
     * ClassCastException at that assignment in bind.
     */
    public final CommonSelectDevicesInfoView devicesInfoView;

    public final Toolbar toolbar;

    public final RTextView confirm;

    public final TextView title;

    public final TextView usageInstructionContent;

    public final TextView usageInstructionTitle;

    /**
     * Takes ten arguments: the root plus nine children, in the order bind runs its lookups. Each
     * is stored in the field at the matching position.
     */
    private MineActivityActiveCodeBinding(
            RelativeLayout rootView,
            ClearEditText etInput,
            ImageView ivBg,
            RLinearLayout llInput,
            CommonSelectDevicesInfoView selectDevicesInfoView,
            Toolbar toolbar,
            RTextView tvConfirm,
            TextView tvTitle,
            TextView tvUsageInstructionContent,
            TextView tvUsageInstructionTitle) {
        this.rootView = rootView;
        this.input = etInput;
        this.background = ivBg;
        this.inputLayout = llInput;
        this.devicesInfoView = selectDevicesInfoView;
        this.toolbar = toolbar;
        this.confirm = tvConfirm;
        this.title = tvTitle;
        this.usageInstructionContent = tvUsageInstructionContent;
        this.usageInstructionTitle = tvUsageInstructionTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MineActivityActiveCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent. The one-argument overload passes
     * null with false, so that path never reaches addView.
     */
    public static MineActivityActiveCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, which bind needs, rather
        // than the parent.
        View root = inflater.inflate(R.layout.mine_activity_active_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineActivityActiveCodeBinding bind(View rootView) {
        String missingId;
        // Lookups run in the order etInput, ivBg, llInput, selectDevicesInfoView, toolbar,
        // tvConfirm, tvTitle, tvUsageInstructionContent, tvUsageInstructionTitle. The exception
        // names only the first absent view, e.g. "Missing required view with ID: tvConfirm" when
        // tv_confirm is missing, even if later IDs are missing too.
        missingId:
        {
            missingId = "etInput";
            ClearEditText etInput = rootView.findViewById(R.id.et_input);
            if (etInput == null) {
                break missingId;
            }

            missingId = "ivBg";
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            missingId = "llInput";
            RLinearLayout llInput = rootView.findViewById(R.id.ll_input);
            if (llInput == null) {
                break missingId;
            }

            missingId = "selectDevicesInfoView";
            CommonSelectDevicesInfoView selectDevicesInfoView = rootView.findViewById(R.id.select_devices_info_view);
            if (selectDevicesInfoView == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvUsageInstructionContent";
            TextView tvUsageInstructionContent = rootView.findViewById(R.id.tv_usage_instruction_content);
            if (tvUsageInstructionContent == null) {
                break missingId;
            }

            missingId = "tvUsageInstructionTitle";
            TextView tvUsageInstructionTitle = rootView.findViewById(R.id.tv_usage_instruction_title);
            if (tvUsageInstructionTitle == null) {
                break missingId;
            }

            return new MineActivityActiveCodeBinding((RelativeLayout) rootView, etInput, ivBg,
                    llInput, selectDevicesInfoView, toolbar, tvConfirm, tvTitle,
                    tvUsageInstructionContent, tvUsageInstructionTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
