/*
 * Binds the three views of the act_change_device_record layout (a tab indicator, the top bar and a
 * ViewPager) to typed final fields. inflate always routes through bind, which checks each id in
 * order and refuses to build an instance if any one is missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActChangeDeviceRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator recordTab;

    @NonNull
    public final TopBarLayout topBar;

    @NonNull
    public final ViewPager viewpager;

    private ActChangeDeviceRecordBinding(@NonNull LinearLayout rootView,
            @NonNull MagicIndicator recordTab, @NonNull TopBarLayout topBar,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.recordTab = recordTab;
        this.topBar = topBar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActChangeDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActChangeDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; the parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.act_change_device_record, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActChangeDeviceRecordBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            // The indicator is checked first, so if both it and the pager were absent the error
            // would name recordTab.
            MagicIndicator recordTab = rootView.findViewById(R.id.record_tab);
            if (recordTab == null) {
                missingId = "recordTab";
                break missingId;
            }

            TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
            if (topBar == null) {
                missingId = "topBar";
                break missingId;
            }

            ViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                missingId = "viewpager";
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed.
            return new ActChangeDeviceRecordBinding((LinearLayout) rootView, recordTab, topBar,
                    viewpager);
        }
        // The message uses the field name, for example "Missing required view with ID: viewpager"
        // when R.id.viewpager is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
