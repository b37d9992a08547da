/*
 * Binds the act_change_group layout's RecyclerView, SmartRefreshLayout and top bar to typed final
 * fields. Either inflate overload hands the inflated root to bind, which checks the three ids in
 * order and throws on the first one missing, so an instance never has a null field.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActChangeGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcyChange;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TopBarLayout topBar;

    private ActChangeGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyChange,
            @NonNull SmartRefreshLayout refresh, @NonNull TopBarLayout topBar) {
        this.rootView = rootView;
        this.rcyChange = rcyChange;
        this.refresh = refresh;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActChangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActChangeGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; a parent, if given, only supplies layout
        // parameters, and addView below does the attaching.
        View root = inflater.inflate(R.layout.act_change_group, parent, false);
        // Needs a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActChangeGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            // Checked first, so if the list is missing, refresh and top_bar are never searched.
            RecyclerView rcyChange = rootView.findViewById(R.id.rcy_change);
            if (rcyChange == null) {
                missingId = "rcyChange";
                break missingId;
            }

            SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
            if (refresh == null) {
                missingId = "refresh";
                break missingId;
            }

            TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
            if (topBar == null) {
                missingId = "topBar";
                break missingId;
            }

            // Reached only when all three views exist; the root must be a LinearLayout or the cast
            // throws.
            return new ActChangeGroupBinding((LinearLayout) rootView, rcyChange, refresh, topBar);
        }
        // The text names the field, for example "Missing required view with ID: rcyChange".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
