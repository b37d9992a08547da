/*
 * Gives typed access to the views of a layout rooted at a RelativeLayout: a cancel image, a nested
 * RelativeLayout, two styled text views and two plain TextViews. inflate creates the tree and
 * forwards its root to bind. bind resolves each of the six children by id in a fixed order and
 * builds the binding only when none is absent. All references are final and set once.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class PopScanCodeBinding implements ViewBinding {

    /**
     * Typed as RelativeLayout so that getRoot can return the concrete type and callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RelativeLayout rlScan;

    @NonNull
    public final RTextView selectCode;

    @NonNull
    public final RTextView selectPic;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvPic;

    private PopScanCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
            @NonNull RelativeLayout rlScan, @NonNull RTextView selectCode, @NonNull RTextView selectPic,
            @NonNull TextView tvCamera, @NonNull TextView tvPic) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.rlScan = rlScan;
        this.selectCode = selectCode;
        this.selectPic = selectPic;
        this.tvCamera = tvCamera;
        this.tvPic = tvPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree: nothing attaches it here, and it has no parent to take layout
        // params from, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the inflater can create layout params of its type. attachToRoot
        // stays false, so adding happens below, and parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.pop_scan_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopScanCodeBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each lookup sets id first. A null result records the field name and breaks out to the
        // throw below, so later ids are not searched.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = rootView.findViewById(id);
            if (cancel == null) {
                missingId = "cancel";
                break missingId;
            }

            id = R.id.rl_scan;
            RelativeLayout rlScan = rootView.findViewById(id);
            if (rlScan == null) {
                missingId = "rlScan";
                break missingId;
            }

            id = R.id.select_code;
            RTextView selectCode = rootView.findViewById(id);
            if (selectCode == null) {
                missingId = "selectCode";
                break missingId;
            }

            id = R.id.select_pic;
            RTextView selectPic = rootView.findViewById(id);
            if (selectPic == null) {
                missingId = "selectPic";
                break missingId;
            }

            id = R.id.tv_camera;
            TextView tvCamera = rootView.findViewById(id);
            if (tvCamera == null) {
                missingId = "tvCamera";
                break missingId;
            }

            id = R.id.tv_pic;
            TextView tvPic = rootView.findViewById(id);
            if (tvPic == null) {
                missingId = "tvPic";
                break missingId;
            }

            // The cast to RelativeLayout comes after the six lookups, so a root of another type
            // passes every lookup and fails only here.
            return new PopScanCodeBinding((RelativeLayout) rootView, cancel, rlScan, selectCode, selectPic, tvCamera,
                    tvPic);
        }
        // For example, a tree that holds cancel and rl_scan but not select_code produces the
        // message Missing required view with ID: selectCode.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
