/*
 * Binds a record screen's list, refresh container, toolbar and title text to public final fields.
 * inflate creates the tree and passes it to bind. bind resolves all four children before calling
 * the private constructor, and throws a NullPointerException naming the first one it cannot find.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the layout {@code mine_activity_active_record.xml}.
 */
public final class MineActivityActiveRecordBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found under rcy_record. The refreshLayout below is a separate lookup under sr_refresh, so
     * bind does not check how the two are nested.
     */
    public final RecyclerView recordList;

    public final SmartRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    public final TextView title;

    private MineActivityActiveRecordBinding(
            LinearLayout rootView,
            RecyclerView rcyRecord,
            SmartRefreshLayout srRefresh,
            Toolbar toolbar,
            TextView tvTitle) {
        this.rootView = rootView;
        this.recordList = rcyRecord;
        this.refreshLayout = srRefresh;
        this.toolbar = toolbar;
        this.title = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument overload with null and false, so addView is never reached on this
     * path.
     */
    public static MineActivityActiveRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivityActiveRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // Returns the layout root, not the parent, because attachToRoot is false; attaching
        // happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.mine_activity_active_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineActivityActiveRecordBinding bind(View rootView) {
        String missingId;
        missingId:
        {
            missingId = "rcyRecord";
            RecyclerView rcyRecord = rootView.findViewById(R.id.rcy_record);
            if (rcyRecord == null) {
                break missingId;
            }

            missingId = "srRefresh";
            SmartRefreshLayout srRefresh = rootView.findViewById(R.id.sr_refresh);
            if (srRefresh == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; getRoot then returns it with that
            // type.
            return new MineActivityActiveRecordBinding((LinearLayout) rootView, rcyRecord, srRefresh,
                    toolbar, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
