/*
 * Binds the item_cloud_disk row layout, with its control button, checkbox, icon, name, package
 * name, size and version fields, to final typed references. The inflate overloads build the row
 * and send its root to bind. bind resolves the nine children in a fixed order and builds the
 * binding only when every one is present. If any is missing, it throws with the name of the first
 * one it could not find. getRoot returns the LinearLayout at the top of the row.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ItemCloudDiskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as RTextView. bind casts the view with id btn_control to that type, so a different
     * element type there throws ClassCastException.
     */
    @NonNull
    public final RTextView btnControl;

    @NonNull
    public final CheckBox cbButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout lineContent;

    @NonNull
    public final LinearLayout lineIcon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView packageName;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView version;

    /**
     * All ten references are stored unchecked. The non-null guarantee comes only from bind, which
     * builds the binding solely after every lookup succeeds.
     */
    public ItemCloudDiskBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnControl,
            @NonNull CheckBox cbButton, @NonNull ImageView icon, @NonNull LinearLayout lineContent,
            @NonNull LinearLayout lineIcon, @NonNull TextView name, @NonNull TextView packageName,
            @NonNull TextView size, @NonNull TextView version) {
        this.rootView = rootView;
        this.btnControl = btnControl;
        this.cbButton = cbButton;
        this.icon = icon;
        this.lineContent = lineContent;
        this.lineIcon = lineIcon;
        this.name = name;
        this.packageName = packageName;
        this.size = size;
        this.version = version;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCloudDiskBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row root gets no layout params from a container. The other
        // overload, called with its parent, is the one that gives the root layout params from that
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is left to the lines below.
        // Passing true would make inflate return the parent, which bind would wrongly cast to
        // LinearLayout.
        View root = inflater.inflate(R.layout.item_cloud_disk, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCloudDiskBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when a lookup fails
        String missingId;
        // The nine lookups run top to bottom, and the first null ends the block. Later views are
        // not looked up after a failure.
        missingId: {
            // missingId always holds the name of the lookup in progress. For example, if all views
            // except version are found, missingId is "version" when the break fires, and the
            // message is "Missing required view with ID: version".
            missingId = "btnControl";
            RTextView btnControl = (RTextView) rootView.findViewById(R.id.btn_control);
            if (btnControl == null) {
                break missingId;
            }

            missingId = "cbButton";
            CheckBox cbButton = (CheckBox) rootView.findViewById(R.id.cb_button);
            if (cbButton == null) {
                break missingId;
            }

            missingId = "icon";
            ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "lineContent";
            LinearLayout lineContent = (LinearLayout) rootView.findViewById(R.id.line_content);
            if (lineContent == null) {
                break missingId;
            }

            missingId = "lineIcon";
            LinearLayout lineIcon = (LinearLayout) rootView.findViewById(R.id.line_icon);
            if (lineIcon == null) {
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

            // The given root must be a LinearLayout, or this cast throws.
            return new ItemCloudDiskBinding((LinearLayout) rootView, btnControl, cbButton, icon,
                    lineContent, lineIcon, name, packageName, size, version);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
