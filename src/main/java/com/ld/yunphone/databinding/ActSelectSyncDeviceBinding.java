/*
 * Binds the views of the act_select_sync_device layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * nine required child views one by one and constructs the binding only when all of them are
 * present. The RelativeLayout root is kept privately and exposed through getRootLayout and
 * getRoot, and every field is final, set once by the private constructor.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.progress.progressactivity.ProgressFrameLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for layout act_select_sync_device.xml.
 */
public final class ActSelectSyncDeviceBinding implements ViewBinding {


    /**
     * Root of the inflated layout; getRoot and getRootLayout both return this same instance.
     */
    private final RelativeLayout rootLayout;


    public RelativeLayout getRootLayout() {
        return rootLayout;
    }


    /**
     * Each public view field is non-null, since bind reaches the constructor only after every
     * lookup returns a view.
     */
    public final RCheckBox selectAllCheckBox;


    public final RFrameLayout groupsLayout;


    public final LinearLayout bottomLayout;


    public final ProgressFrameLayout progressLayout;


    public final RecyclerView devicesRecyclerView;


    public final RecyclerView groupsRecyclerView;


    public final Toolbar toolbar;


    public final RTextView operationTutorialText;


    public final RTextView syncNowText;


    /**
     * Private so that bind is the only way to build a binding. Arguments are assigned by position,
     * and the two RecyclerView parameters and the two RTextView parameters share types, so
     * swapping them at the call site would still compile.
     */
    private ActSelectSyncDeviceBinding(RelativeLayout rootLayout, RCheckBox selectAllCheckBox, RFrameLayout groupsLayout, LinearLayout bottomLayout, ProgressFrameLayout progressLayout, RecyclerView devicesRecyclerView, RecyclerView groupsRecyclerView, Toolbar toolbar, RTextView operationTutorialText, RTextView syncNowText) {
        this.rootLayout = rootLayout;
        this.selectAllCheckBox = selectAllCheckBox;
        this.groupsLayout = groupsLayout;
        this.bottomLayout = bottomLayout;
        this.progressLayout = progressLayout;
        this.devicesRecyclerView = devicesRecyclerView;
        this.groupsRecyclerView = groupsRecyclerView;
        this.toolbar = toolbar;
        this.operationTutorialText = operationTutorialText;
        this.syncNowText = syncNowText;
    }


    @Override
    public View getRoot() {
        return getRootLayout();
    }


    /**
     * Inflates with no parent and attaches nothing; the caller must add getRoot to a hierarchy
     * itself.
     */
    public static ActSelectSyncDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActSelectSyncDeviceBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent; any attaching is done explicitly below.
        View root = inflater.inflate(R.layout.act_select_sync_device, viewGroup, false);
        // When attachToRoot is true, viewGroup must be non-null, or addView is invoked on null and
        // throws NullPointerException.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    /**
     * Also usable on a view tree inflated elsewhere. findViewById searches rootView and its
     * descendants, and the lookups run in a fixed order.
     */
    public static ActSelectSyncDeviceBinding bind(View rootView) {
        // Holds the name of the view currently being looked up, reported if it is missing.
        String missingId = "cbSelectAll";
        RCheckBox selectAllCheckBox = rootView.findViewById(R.id.cb_select_all);
        if (selectAllCheckBox != null) {
            missingId = "flGroups";
            RFrameLayout groupsLayout = rootView.findViewById(R.id.fl_groups);
            if (groupsLayout != null) {
                missingId = "llBottom";
                LinearLayout bottomLayout = rootView.findViewById(R.id.ll_bottom);
                if (bottomLayout != null) {
                    missingId = "progressLayout";
                    ProgressFrameLayout progressLayout = rootView.findViewById(R.id.progress_layout);
                    if (progressLayout != null) {
                        missingId = "rvDevices";
                        RecyclerView devicesRecyclerView = rootView.findViewById(R.id.rv_devices);
                        if (devicesRecyclerView != null) {
                            missingId = "rvGroups";
                            RecyclerView groupsRecyclerView = rootView.findViewById(R.id.rv_groups);
                            if (groupsRecyclerView != null) {
                                missingId = "toolbar";
                                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                if (toolbar != null) {
                                    missingId = "tvOperationTutorial";
                                    RTextView operationTutorialText = rootView.findViewById(R.id.tv_operation_tutorial);
                                    if (operationTutorialText != null) {
                                        missingId = "tvSyncNow";
                                        RTextView syncNowText = rootView.findViewById(R.id.tv_sync_now);
                                        if (syncNowText != null) {
                                            // Reached only when all nine lookups succeed. rootView
                                            // is cast to RelativeLayout, so a root of any other
                                            // type throws ClassCastException here.
                                            return new ActSelectSyncDeviceBinding((RelativeLayout) rootView, selectAllCheckBox, groupsLayout, bottomLayout, progressLayout, devicesRecyclerView, groupsRecyclerView, toolbar, operationTutorialText, syncNowText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. For example, if cb_select_all is found but
        // fl_groups is not, missingId was last set to flGroups and the message reads Missing
        // required view with ID: flGroups.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
