/*
 * Wraps the change-device footer layout, whose root is a TextView, in a typed holder so callers
 * reach the rule text without repeated lookups. Callers either inflate the layout, optionally
 * attaching it to a parent, or bind an already inflated view. Both routes end in bind, which
 * resolves the one child view and builds the holder.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class AdapterChangeDeviceFootItemBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvChangeRule;

    private AdapterChangeDeviceFootItemBinding(@NonNull TextView rootView, @NonNull TextView tvChangeRule) {
        this.rootView = rootView;
        this.tvChangeRule = tvChangeRule;
    }

    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    @NonNull
    public static AdapterChangeDeviceFootItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterChangeDeviceFootItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the view is added afterwards only when asked, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_change_device_foot_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterChangeDeviceFootItemBinding bind(@NonNull View rootView) {
        // If the layout lacks this id, a NullPointerException naming the field is thrown here, so
        // a mismatched layout fails at bind time rather than on first use.
        TextView tvChangeRule = (TextView) rootView.findViewById(R.id.tv_change_rule);
        if (tvChangeRule == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvChangeRule"));
        }
        // The root must itself be a TextView, or this cast throws ClassCastException.
        return new AdapterChangeDeviceFootItemBinding((TextView) rootView, tvChangeRule);
    }
}
