/*
 * Gives typed access to five views inside the act_sync_operation_running layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks the children up in order and
 * builds the binding only when none is missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for layout act_sync_operation_running.xml.
 */
public final class ActSyncOperationRunningBinding implements ViewBinding {


    private final RelativeLayout rootLayout;


    public RelativeLayout getRootLayout() {
        return rootLayout;
    }


    public final ImageView gridViewImage;


    public final RecyclerView devicesRecyclerView;


    public final Toolbar toolbar;


    public final RTextView endSyncText;


    public final TextView titleText;


    /**
     * Assigns fields in parameter order; bind is its sole caller, after all five lookups succeed.
     */
    private ActSyncOperationRunningBinding(RelativeLayout rootLayout, ImageView gridViewImage, RecyclerView devicesRecyclerView, Toolbar toolbar, RTextView endSyncText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.gridViewImage = gridViewImage;
        this.devicesRecyclerView = devicesRecyclerView;
        this.toolbar = toolbar;
        this.endSyncText = endSyncText;
        this.titleText = titleText;
    }


    @Override
    public View getRoot() {
        return getRootLayout();
    }


    /**
     * Equivalent to inflate(inflater, null, false); the root comes back unattached.
     */
    public static ActSyncOperationRunningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActSyncOperationRunningBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflating with attachToRoot false keeps the return value as the layout root; passing
        // true to the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.act_sync_operation_running, viewGroup, false);
        // viewGroup must be non-null here, otherwise addView throws NullPointerException.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    /**
     * Walks iv_grid_view, rv_devices, toolbar, tv_end_sync and tv_title in that order, so a
     * failure reports the first absent view in that sequence.
     */
    public static ActSyncOperationRunningBinding bind(View rootView) {
        // Holds the name of the view currently being looked up, reported if it is missing.
        String missingId = "ivGridView";
        ImageView gridViewImage = rootView.findViewById(R.id.iv_grid_view);
        if (gridViewImage != null) {
            missingId = "rvDevices";
            RecyclerView devicesRecyclerView = rootView.findViewById(R.id.rv_devices);
            if (devicesRecyclerView != null) {
                missingId = "toolbar";
                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    missingId = "tvEndSync";
                    RTextView endSyncText = rootView.findViewById(R.id.tv_end_sync);
                    if (endSyncText != null) {
                        missingId = "tvTitle";
                        TextView titleText = rootView.findViewById(R.id.tv_title);
                        if (titleText != null) {
                            // Casts rootView to RelativeLayout; a different root type throws
                            // ClassCastException.
                            return new ActSyncOperationRunningBinding((RelativeLayout) rootView, gridViewImage, devicesRecyclerView, toolbar, endSyncText, titleText);
                        }
                    }
                }
            }
        }
        // If only tv_title is missing, every earlier check passes and the message ends with
        // tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
