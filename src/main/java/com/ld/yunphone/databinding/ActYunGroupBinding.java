/*
 * Provides typed references to five views of the act_yun_group layout, rooted at a LinearLayout.
 * Both inflate overloads hand the inflated root to bind. bind requires every child and throws on
 * the first absent one, so a returned binding never holds a null field.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ld.yunphone.view.GroupSearchView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout act_yun_group.xml.
 */
public final class ActYunGroupBinding implements ViewBinding {


    private final LinearLayout rootLayout;


    public LinearLayout getRootLayout() {
        return rootLayout;
    }


    public final GroupSearchView groupSearchView;


    public final RecyclerView groupRecyclerView;


    public final SmartRefreshLayout refreshLayout;


    public final Toolbar toolbar;


    public final RTextView addGroupText;


    /**
     * Private constructor used only by bind; arguments map to fields by position.
     */
    private ActYunGroupBinding(LinearLayout rootLayout, GroupSearchView groupSearchView, RecyclerView groupRecyclerView, SmartRefreshLayout refreshLayout, Toolbar toolbar, RTextView addGroupText) {
        this.rootLayout = rootLayout;
        this.groupSearchView = groupSearchView;
        this.groupRecyclerView = groupRecyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.addGroupText = addGroupText;
    }


    @Override
    public View getRoot() {
        return getRootLayout();
    }


    /**
     * Shorthand for inflating without a parent; the caller attaches getRoot itself.
     */
    public static ActYunGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActYunGroupBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates with attachToRoot false so the result is the layout root; attaching is handled
        // next.
        View root = inflater.inflate(R.layout.act_yun_group, viewGroup, false);
        // With attachToRoot true, viewGroup must be non-null or addView throws
        // NullPointerException.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    /**
     * Lookups run in the order group_search_view, rcy_group, refresh, toolbar, tv_add_group, and
     * each one depends on all earlier ones succeeding.
     */
    public static ActYunGroupBinding bind(View rootView) {
        // Holds the name of the view currently being looked up, reported if it is missing.
        String missingId = "groupSearchView";
        GroupSearchView groupSearchView = rootView.findViewById(R.id.group_search_view);
        if (groupSearchView != null) {
            missingId = "rcyGroup";
            RecyclerView groupRecyclerView = rootView.findViewById(R.id.rcy_group);
            if (groupRecyclerView != null) {
                missingId = "refresh";
                SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh);
                if (refreshLayout != null) {
                    missingId = "toolbar";
                    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        missingId = "tvAddGroup";
                        RTextView addGroupText = rootView.findViewById(R.id.tv_add_group);
                        if (addGroupText != null) {
                            // The cast requires rootView to be a LinearLayout; otherwise
                            // ClassCastException is thrown.
                            return new ActYunGroupBinding((LinearLayout) rootView, groupSearchView, groupRecyclerView, refreshLayout, toolbar, addGroupText);
                        }
                    }
                }
            }
        }
        // For example, a layout missing refresh but holding the first two views fails here with
        // Missing required view with ID: refresh.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
