/*
 * Binds the six views of the act_change_device_result layout to typed final fields. The inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and pass the root to
 * bind. bind looks up each id in field order and throws on the first one missing. Otherwise it
 * builds an instance through the private constructor, so every field is filled once and never
 * changes.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ActChangeDeviceResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flChangeDeviceResult;

    @NonNull
    public final LinearLayout lineBackBottom;

    @NonNull
    public final LinearLayout lineRootView;

    @NonNull
    public final RecyclerView rvChangeDeviceResult;

    @NonNull
    public final RTextView toBottomHome;

    @NonNull
    public final TopBarLayout topBar;

    /**
     * Private and called only from bind once every lookup has returned a view, which is what the
     * NonNull marks depend on.
     */
    private ActChangeDeviceResultBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flChangeDeviceResult, @NonNull LinearLayout lineBackBottom,
            @NonNull LinearLayout lineRootView, @NonNull RecyclerView rvChangeDeviceResult,
            @NonNull RTextView toBottomHome, @NonNull TopBarLayout topBar) {
        this.rootView = rootView;
        this.flChangeDeviceResult = flChangeDeviceResult;
        this.lineBackBottom = lineBackBottom;
        this.lineRootView = lineRootView;
        this.rvChangeDeviceResult = rvChangeDeviceResult;
        this.toBottomHome = toBottomHome;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActChangeDeviceResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActChangeDeviceResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the parent only provides layout parameters for
        // the root.
        View root = inflater.inflate(R.layout.act_change_device_result, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActChangeDeviceResultBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            // Lookups stop at the first absent view, so later ids are not searched at all.
            FrameLayout flChangeDeviceResult = rootView.findViewById(R.id.fl_change_device_result);
            if (flChangeDeviceResult == null) {
                missingId = "flChangeDeviceResult";
                break missingId;
            }

            LinearLayout lineBackBottom = rootView.findViewById(R.id.line_back_bottom);
            if (lineBackBottom == null) {
                missingId = "lineBackBottom";
                break missingId;
            }

            // Found by id like any other view and kept apart from rootView. The two refer to the
            // same object only if the root itself carries the line_root_view id, since
            // findViewById also matches the view it is called on.
            LinearLayout lineRootView = rootView.findViewById(R.id.line_root_view);
            if (lineRootView == null) {
                missingId = "lineRootView";
                break missingId;
            }

            RecyclerView rvChangeDeviceResult = rootView.findViewById(R.id.rv_change_device_result);
            if (rvChangeDeviceResult == null) {
                missingId = "rvChangeDeviceResult";
                break missingId;
            }

            RTextView toBottomHome = rootView.findViewById(R.id.to_bottom_home);
            if (toBottomHome == null) {
                missingId = "toBottomHome";
                break missingId;
            }

            TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
            if (topBar == null) {
                missingId = "topBar";
                break missingId;
            }

            // The cast to LinearLayout comes after all six views are found, so a root of another
            // type fails with ClassCastException rather than the missing-view message.
            return new ActChangeDeviceResultBinding((LinearLayout) rootView,
                    flChangeDeviceResult, lineBackBottom, lineRootView, rvChangeDeviceResult,
                    toBottomHome, topBar);
        }
        // The message names the field: a missing to_bottom_home gives "Missing required view with
        // ID: toBottomHome".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
