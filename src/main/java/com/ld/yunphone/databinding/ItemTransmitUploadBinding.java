/*
 * Binds the item_transmit_upload row layout, with its icon, name, package name, progress button,
 * size and version views, to final fields. Either inflate overload creates the row and passes its
 * root to bind. bind resolves the six children by id in a fixed order. If all are found, it
 * constructs the binding; otherwise it throws, naming the first missing one. getRoot returns the
 * LinearLayout root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonDownloadProgressButton;
import com.ld.yunphone.R;

public final class ItemTransmitUploadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView packageName;

    /**
     * A CommonDownloadProgressButton from the common library module. The view with id progress
     * must be that class, or the cast in bind fails.
     */
    @NonNull
    public final CommonDownloadProgressButton progress;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView version;

    /**
     * The constructor assigns the references without checks, in the same order that bind passes
     * them.
     */
    public ItemTransmitUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView name, @NonNull TextView packageName,
            @NonNull CommonDownloadProgressButton progress, @NonNull TextView size,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
        this.progress = progress;
        this.size = size;
        this.version = version;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransmitUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // A parentless inflate: the row root ends up with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransmitUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled separately so the return value is always the row root, which
        // bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_transmit_upload, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransmitUploadBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when a lookup fails
        String missingId;
        // Any null lookup jumps past the return to the throw, so a partly bound object is never
        // returned.
        missingId: {
            // The name is set before each lookup. If icon is missing, the block exits at the first
            // check with missingId "icon", and the remaining five views are never looked up.
            missingId = "icon";
            ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "name";
            TextView name = (TextView) rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            missingId = "packageName";
            TextView packageName = (TextView) rootView.findViewById(R.id.package_name);
            if (packageName == null) {
                break missingId;
            }

            missingId = "progress";
            // The cast throws ClassCastException if the id progress is on any other view type.
            CommonDownloadProgressButton progress =
                    (CommonDownloadProgressButton) rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            missingId = "size";
            TextView size = (TextView) rootView.findViewById(R.id.size);
            if (size == null) {
                break missingId;
            }

            missingId = "version";
            TextView version = (TextView) rootView.findViewById(R.id.version);
            if (version == null) {
                break missingId;
            }

            return new ItemTransmitUploadBinding((LinearLayout) rootView, icon, name, packageName,
                    progress, size, version);
        }
        // The message uses the field-style name held in missingId, for example "packageName"
        // rather than package_name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
