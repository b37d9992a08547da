/*
 * Binds the seven views of the act_cloud_message_app layout, among them an app list, its empty and
 * loading containers, a select-all checkbox and a confirm button, to typed final fields. The
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and pass the
 * root to bind. bind searches the ids in field order and either throws on the first gap or builds
 * an instance, so a returned binding always has every view.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public final class ActCloudMessageAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout appEmptyContainer;

    @NonNull
    public final RecyclerView appList;

    @NonNull
    public final TextView appStatus;

    @NonNull
    public final RCheckBox checkAll;

    @NonNull
    public final RTextView confirm;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after each of the seven lookups has returned a
     * view.
     */
    private ActCloudMessageAppBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout appEmptyContainer, @NonNull RecyclerView appList,
            @NonNull TextView appStatus, @NonNull RCheckBox checkAll, @NonNull RTextView confirm,
            @NonNull LinearLayout loadingView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appEmptyContainer = appEmptyContainer;
        this.appList = appList;
        this.appStatus = appStatus;
        this.checkAll = checkAll;
        this.confirm = confirm;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCloudMessageAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCloudMessageAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; the parent only provides the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.act_cloud_message_app, parent, false);
        // Needs a non-null parent when true, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCloudMessageAppBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            // Searched first; if it is missing, no later id is looked up.
            FrameLayout appEmptyContainer = rootView.findViewById(R.id.app_empty_container);
            if (appEmptyContainer == null) {
                missingId = "appEmptyContainer";
                break missingId;
            }

            RecyclerView appList = rootView.findViewById(R.id.app_list);
            if (appList == null) {
                missingId = "appList";
                break missingId;
            }

            TextView appStatus = rootView.findViewById(R.id.app_status);
            if (appStatus == null) {
                missingId = "appStatus";
                break missingId;
            }

            RCheckBox checkAll = rootView.findViewById(R.id.check_all);
            if (checkAll == null) {
                missingId = "checkAll";
                break missingId;
            }

            // The confirm button's field is named confirm, and that is the name the error would
            // report if R.id.confirm were absent.
            RTextView confirm = rootView.findViewById(R.id.confirm);
            if (confirm == null) {
                missingId = "confirm";
                break missingId;
            }

            LinearLayout loadingView = rootView.findViewById(R.id.loading_view);
            if (loadingView == null) {
                missingId = "loadingView";
                break missingId;
            }

            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missingId;
            }

            // The cast to LinearLayout runs only after every lookup succeeds, so a root of another
            // type throws ClassCastException here.
            return new ActCloudMessageAppBinding((LinearLayout) rootView, appEmptyContainer,
                    appList, appStatus, checkAll, confirm, loadingView, toolbar);
        }
        // Reached only through a break; for a missing loading_view the text is "Missing required
        // view with ID: loadingView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
