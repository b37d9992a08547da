/*
 * Binds the seven views of the act_change_system layout, among them a confirm checkbox, a version
 * list, a device-info view and a toolbar, to typed final fields. Both inflate overloads inflate
 * the layout without letting the inflater attach it and finish in bind. bind looks up the ids in
 * field order and throws on the first one that is absent. When every view is present, bind builds
 * the instance through the private constructor, which is the only way one is made.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public final class ActChangeSystemBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, whose LinearLayout type matches the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RCheckBox cbConfirm;

    @NonNull
    public final RecyclerView rcyAndroidVersion;

    @NonNull
    public final CommonSelectDevicesInfoView selectDevicesInfoView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvChangeSystemInstruction1;

    @NonNull
    public final TextView tvChangeSystemInstruction2;

    @NonNull
    public final RTextView tvConfirm;

    /**
     * Called solely from bind after all seven lookups succeed, so every field holds a view and
     * none can be reassigned.
     */
    private ActChangeSystemBinding(@NonNull LinearLayout rootView, @NonNull RCheckBox cbConfirm,
            @NonNull RecyclerView rcyAndroidVersion,
            @NonNull CommonSelectDevicesInfoView selectDevicesInfoView, @NonNull Toolbar toolbar,
            @NonNull TextView tvChangeSystemInstruction1,
            @NonNull TextView tvChangeSystemInstruction2, @NonNull RTextView tvConfirm) {
        this.rootView = rootView;
        this.cbConfirm = cbConfirm;
        this.rcyAndroidVersion = rcyAndroidVersion;
        this.selectDevicesInfoView = selectDevicesInfoView;
        this.toolbar = toolbar;
        this.tvChangeSystemInstruction1 = tvChangeSystemInstruction1;
        this.tvChangeSystemInstruction2 = tvChangeSystemInstruction2;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActChangeSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActChangeSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the root is added to the parent at most once, by
        // the explicit addView below.
        View root = inflater.inflate(R.layout.act_change_system, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActChangeSystemBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            // Ids are checked in field order and the first absent one ends the search, so the
            // error reports only that one.
            RCheckBox cbConfirm = rootView.findViewById(R.id.cb_confirm);
            if (cbConfirm == null) {
                missingId = "cbConfirm";
                break missingId;
            }

            RecyclerView rcyAndroidVersion = rootView.findViewById(R.id.rcy_android_version);
            if (rcyAndroidVersion == null) {
                missingId = "rcyAndroidVersion";
                break missingId;
            }

            // findViewById infers its return type from the assignment, so a view of some other
            // class under this id would fail with ClassCastException here, not with the
            // missing-view message.
            CommonSelectDevicesInfoView selectDevicesInfoView = rootView.findViewById(R.id.select_devices_info_view);
            if (selectDevicesInfoView == null) {
                missingId = "selectDevicesInfoView";
                break missingId;
            }

            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missingId;
            }

            TextView tvChangeSystemInstruction1 = rootView.findViewById(R.id.tv_change_system_instruction1);
            if (tvChangeSystemInstruction1 == null) {
                missingId = "tvChangeSystemInstruction1";
                break missingId;
            }

            TextView tvChangeSystemInstruction2 = rootView.findViewById(R.id.tv_change_system_instruction2);
            if (tvChangeSystemInstruction2 == null) {
                missingId = "tvChangeSystemInstruction2";
                break missingId;
            }

            RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                missingId = "tvConfirm";
                break missingId;
            }

            // The root is cast to LinearLayout only once all seven views are found.
            return new ActChangeSystemBinding((LinearLayout) rootView, cbConfirm,
                    rcyAndroidVersion, selectDevicesInfoView, toolbar, tvChangeSystemInstruction1,
                    tvChangeSystemInstruction2, tvConfirm);
        }
        // The message carries the field name: if tv_confirm were absent, it would read "Missing
        // required view with ID: tvConfirm".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
