/*
 * Binds the views of the item_select_device layout to typed fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up nine child views by ID, fails fast on any
 * that is missing, and hands them to the private constructor. The resulting object only holds
 * these references.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemSelectDeviceBinding implements ViewBinding {
    /**
     * The inflated root itself. It is distinct from itemLayout, which is a child view found under
     * rl_item.
     */
    private final com.ruffian.library.widget.RRelativeLayout rootLayout;

    /**
     * Field names differ from the layout IDs: checkBox holds cb_button, ipTypeText holds ip_type,
     * typeIcon holds iv_type, nameText holds name, itemLayout holds rl_item and androidVersion
     * holds tv_android_version.
     */
    public final CheckBox checkBox;

    public final TextView ipTypeText;

    public final ImageView typeIcon;

    public final LinearLayout nameLayout;

    public final LinearLayout typeLayout;

    public final TextView nameText;

    public final com.ruffian.library.widget.RRelativeLayout itemLayout;

    public final TextView time;

    public final TextView androidVersion;

    @Override
    public View getRoot() {
        // Returns the same root as getRootLayout, typed as a plain View to satisfy the ViewBinding
        // interface.
        return getRootLayout();
    }

    public com.ruffian.library.widget.RRelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public static ItemSelectDeviceBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static ItemSelectDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, and the view is added by hand below. Inflating with attach
        // true would make inflate return the parent rather than the row root that bind needs.
        // Passing the parent still lets the root's layout params be built for it.
        View root = inflater.inflate(R.layout.item_select_device, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemSelectDeviceBinding.bind(root);
    }

    public static ItemSelectDeviceBinding bind(View view) {
        // Lookups run in a fixed order, so when several views are missing the exception names only
        // the first one. The variable i is reused for each ID.
        int i = R.id.cb_button;
        CheckBox cbButton = (CheckBox) view.findViewById(i);
        if (cbButton == null) {
            // The message uses the camel-case form of the ID, so a missing cb_button is reported
            // as cbButton.
            throw new NullPointerException("Missing required view with ID: ".concat("cbButton"));
        }

        i = R.id.ip_type;
        TextView ipType = (TextView) view.findViewById(i);
        if (ipType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ipType"));
        }

        i = R.id.iv_type;
        ImageView ivType = (ImageView) view.findViewById(i);
        if (ivType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivType"));
        }

        i = R.id.ll_name;
        LinearLayout llName = (LinearLayout) view.findViewById(i);
        if (llName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("llName"));
        }

        i = R.id.ll_type;
        LinearLayout llType = (LinearLayout) view.findViewById(i);
        if (llType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("llType"));
        }

        i = R.id.name;
        TextView name = (TextView) view.findViewById(i);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("name"));
        }

        i = R.id.rl_item;
        RRelativeLayout rlItem = (RRelativeLayout) view.findViewById(i);
        if (rlItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rlItem"));
        }

        i = R.id.time;
        TextView time = (TextView) view.findViewById(i);
        if (time == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("time"));
        }

        i = R.id.tv_android_version;
        TextView tvAndroidVersion = (TextView) view.findViewById(i);
        if (tvAndroidVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvAndroidVersion"));
        }

        // The cast requires the layout's root to be an RRelativeLayout. Any other root type throws
        // ClassCastException here, but only after all nine lookups have succeeded.
        return new ItemSelectDeviceBinding((RRelativeLayout) view, cbButton, ipType, ivType, llName, llType, name, rlItem, time, tvAndroidVersion);
    }

    /**
     * Private, so instances come only from bind, after every view has been checked to be non-null.
     */
    private ItemSelectDeviceBinding(com.ruffian.library.widget.RRelativeLayout rootLayout,
            CheckBox checkBox, TextView ipTypeText, ImageView typeIcon, LinearLayout nameLayout,
            LinearLayout typeLayout, TextView nameText, com.ruffian.library.widget.RRelativeLayout itemLayout,
            TextView time, TextView androidVersion) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.ipTypeText = ipTypeText;
        this.typeIcon = typeIcon;
        this.nameLayout = nameLayout;
        this.typeLayout = typeLayout;
        this.nameText = nameText;
        this.itemLayout = itemLayout;
        this.time = time;
        this.androidVersion = androidVersion;
    }
}
