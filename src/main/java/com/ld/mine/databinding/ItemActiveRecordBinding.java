/*
 * Binds the six child views of an activity-record list item to public final fields. The inflate
 * overloads create the view tree and hand it to bind. bind checks the children in a fixed order
 * and throws on the first absent one; otherwise it passes them, with the root, to the private
 * constructor.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding for the layout {@code item_active_record.xml}.
 */
public final class ItemActiveRecordBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as RConstraintLayout
     * instead of a plain View.
     */
    private final RConstraintLayout rootView;

    public final View divider;

    public final ImageView icon;

    public final TextView activeCode;

    public final RTextView deviceId;

    public final RTextView recordType;

    public final TextView time;

    /**
     * The parameter iconImageView is stored as icon; the other parameter names match their fields.
     */
    private ItemActiveRecordBinding(
            RConstraintLayout rootView,
            View divider,
            ImageView iconImageView,
            TextView activeCode,
            RTextView deviceId,
            RTextView recordType,
            TextView time) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = iconImageView;
        this.activeCode = activeCode;
        this.deviceId = deviceId;
        this.recordType = recordType;
        this.time = time;
    }

    @Override
    public RConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the new tree has no parent and is not attached anywhere.
     */
    public static ItemActiveRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemActiveRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself. Attaching is left to the
        // check below, which needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_active_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order divider, ivIcon, tvActiveCode, tvDeviceId, tvRecordType, tvTime. If
     * both tv_device_id and tv_time were absent, only tvDeviceId would be named in the exception,
     * because the first failure ends the search.
     */
    public static ItemActiveRecordBinding bind(View rootView) {
        String missingId;
        missingId:
        {
            missingId = "divider";
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            missingId = "ivIcon";
            ImageView iconImageView = rootView.findViewById(R.id.iv_icon);
            if (iconImageView == null) {
                break missingId;
            }

            missingId = "tvActiveCode";
            TextView activeCode = rootView.findViewById(R.id.tv_active_code);
            if (activeCode == null) {
                break missingId;
            }

            missingId = "tvDeviceId";
            RTextView deviceId = rootView.findViewById(R.id.tv_device_id);
            if (deviceId == null) {
                break missingId;
            }

            missingId = "tvRecordType";
            RTextView recordType = rootView.findViewById(R.id.tv_record_type);
            if (recordType == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView time = rootView.findViewById(R.id.tv_time);
            if (time == null) {
                break missingId;
            }

            return new ItemActiveRecordBinding((RConstraintLayout) rootView, divider, iconImageView,
                    activeCode, deviceId, recordType, time);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
