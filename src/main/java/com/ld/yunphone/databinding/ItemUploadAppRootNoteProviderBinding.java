/*
 * Binds the item_upload_app_root_note_provider row, with its expand icon, install-more container
 * and install label, to final fields. The inflate overloads build the row and send its root to
 * bind. bind finds the three children in order and either builds the binding or throws, naming the
 * first one missing. Unlike the LinearLayout-rooted bindings, the root here is an RRelativeLayout,
 * which getRoot returns.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemUploadAppRootNoteProviderBinding implements ViewBinding {
    /**
     * bind casts the root to RRelativeLayout, so the layout's top element must be that type.
     */
    @NonNull
    public final RRelativeLayout rootView;

    @NonNull
    public final ImageView ivInstallMore;

    @NonNull
    public final RRelativeLayout rlInstallMore;

    @NonNull
    public final TextView tvInstall;

    /**
     * Takes the three children already resolved and stores them without checks.
     */
    public ItemUploadAppRootNoteProviderBinding(@NonNull RRelativeLayout rootView,
            @NonNull ImageView ivInstallMore, @NonNull RRelativeLayout rlInstallMore,
            @NonNull TextView tvInstall) {
        this.rootView = rootView;
        this.ivInstallMore = ivInstallMore;
        this.rlInstallMore = rlInstallMore;
        this.tvInstall = tvInstall;
    }

    @Override
    @NonNull
    public RRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUploadAppRootNoteProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUploadAppRootNoteProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching is done below so that
        // bind receives the row root rather than the parent.
        View root = inflater.inflate(R.layout.item_upload_app_root_note_provider, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadAppRootNoteProviderBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when a lookup fails
        String missingId;
        missingId: {
            // Set before the lookup, so a missing iv_install_more produces "Missing required view
            // with ID: ivInstallMore".
            missingId = "ivInstallMore";
            ImageView ivInstallMore = (ImageView) rootView.findViewById(R.id.iv_install_more);
            if (ivInstallMore == null) {
                break missingId;
            }

            missingId = "rlInstallMore";
            RRelativeLayout rlInstallMore = (RRelativeLayout) rootView.findViewById(R.id.rl_install_more);
            if (rlInstallMore == null) {
                break missingId;
            }

            missingId = "tvInstall";
            TextView tvInstall = (TextView) rootView.findViewById(R.id.tv_install);
            if (tvInstall == null) {
                break missingId;
            }

            // A root that is not an RRelativeLayout throws ClassCastException here, after all
            // three lookups have already succeeded.
            return new ItemUploadAppRootNoteProviderBinding((RRelativeLayout) rootView, ivInstallMore,
                    rlInstallMore, tvInstall);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
