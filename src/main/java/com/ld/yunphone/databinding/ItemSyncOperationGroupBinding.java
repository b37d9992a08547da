/*
 * Gives typed references to the views of an item_sync_operation_group layout: an inner
 * FrameLayout, three images, a content row and two text views. The inflate methods inflate the
 * resource and forward the view to bind, which also works for a view created elsewhere. bind finds
 * the seven children in a fixed order and only constructs the binding if all are present, throwing
 * with the first missing name otherwise. getRoot exposes the private root as a FrameLayout.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemSyncOperationGroupBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; flGroupItem is a different FrameLayout looked up by id.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * All public views are set once in the constructor and are non-null, since bind rejects
     * layouts missing any of them.
     */
    @NonNull
    public final FrameLayout flGroupItem;

    @NonNull
    public final ImageView ivGroupCheck;

    @NonNull
    public final ImageView ivGroupSelectedFirstBackground;

    @NonNull
    public final ImageView ivGroupSelectedMiddleBackground;

    @NonNull
    public final LinearLayout llGroupContent;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvGroupSelected;

    /**
     * Reached only from bind after every child has been found.
     */
    private ItemSyncOperationGroupBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGroupItem,
            @NonNull ImageView ivGroupCheck, @NonNull ImageView ivGroupSelectedFirstBackground,
            @NonNull ImageView ivGroupSelectedMiddleBackground, @NonNull LinearLayout llGroupContent,
            @NonNull TextView tvGroupName, @NonNull TextView tvGroupSelected) {
        this.rootView = rootView;
        this.flGroupItem = flGroupItem;
        this.ivGroupCheck = ivGroupCheck;
        this.ivGroupSelectedFirstBackground = ivGroupSelectedFirstBackground;
        this.ivGroupSelectedMiddleBackground = ivGroupSelectedMiddleBackground;
        this.llGroupContent = llGroupContent;
        this.tvGroupName = tvGroupName;
        this.tvGroupSelected = tvGroupSelected;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent inflation: the root is neither given container layout params nor attached.
     */
    @NonNull
    public static ItemSyncOperationGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false so this method keeps the layout root, then
     * added to parent only when attachToParent is true; that case needs a non-null parent.
     */
    @NonNull
    public static ItemSyncOperationGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sync_operation_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSyncOperationGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "flGroupItem";
            FrameLayout flGroupItem = rootView.findViewById(R.id.fl_group_item);
            if (flGroupItem == null) {
                break missingId;
            }

            missingId = "ivGroupCheck";
            ImageView ivGroupCheck = rootView.findViewById(R.id.iv_group_check);
            if (ivGroupCheck == null) {
                break missingId;
            }

            missingId = "ivGroupSelectedFirstBackground";
            ImageView ivGroupSelectedFirstBackground = rootView.findViewById(R.id.iv_group_selected_first_background);
            if (ivGroupSelectedFirstBackground == null) {
                break missingId;
            }

            missingId = "ivGroupSelectedMiddleBackground";
            ImageView ivGroupSelectedMiddleBackground = rootView.findViewById(R.id.iv_group_selected_middle_background);
            if (ivGroupSelectedMiddleBackground == null) {
                break missingId;
            }

            missingId = "llGroupContent";
            LinearLayout llGroupContent = rootView.findViewById(R.id.ll_group_content);
            if (llGroupContent == null) {
                break missingId;
            }

            missingId = "tvGroupName";
            TextView tvGroupName = rootView.findViewById(R.id.tv_group_name);
            if (tvGroupName == null) {
                break missingId;
            }

            missingId = "tvGroupSelected";
            TextView tvGroupSelected = rootView.findViewById(R.id.tv_group_selected);
            if (tvGroupSelected == null) {
                break missingId;
            }

            return new ItemSyncOperationGroupBinding((FrameLayout) rootView, flGroupItem, ivGroupCheck,
                    ivGroupSelectedFirstBackground, ivGroupSelectedMiddleBackground, llGroupContent, tvGroupName,
                    tvGroupSelected);
        }
        // missingId names the field whose lookup returned null, because each step assigns it
        // before searching.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
