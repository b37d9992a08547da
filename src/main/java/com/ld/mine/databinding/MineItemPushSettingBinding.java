/*
 * Binds the views of the mine_item_push_setting layout, a row with a switch and a name label under
 * a RelativeLayout root, to typed fields. The inflate overloads create the row and pass it to
 * bind. bind looks up each child by id and builds the binding only when both are found; otherwise
 * it throws, naming the first absent field.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;

public final class MineItemPushSettingBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final SwitchCompat switchPushSetting;
    public final TextView tvPushSettingName;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private MineItemPushSettingBinding(RelativeLayout relativeLayout, SwitchCompat switchCompat, TextView textView) {
        this.rootView = relativeLayout;
        this.switchPushSetting = switchCompat;
        this.tvPushSettingName = textView;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public static MineItemPushSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MineItemPushSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false so that attaching depends only on the
        // caller's flag; it is added to the parent explicitly below when z is true.
        View inflate = layoutInflater.inflate(R.layout.mine_item_push_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MineItemPushSettingBinding bind(View view) {
        String missingId;
        // Children are checked in order, switch first, so if both are absent the exception names
        // switchPushSetting.
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.switch_push_setting);
        if (switchCompat != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_push_setting_name);
            if (textView != null) {
                // The cast requires the layout's top-level view to be a RelativeLayout; any other
                // root type fails here with ClassCastException.
                return new MineItemPushSettingBinding((RelativeLayout) view, switchCompat, textView);
            }
            missingId = "tvPushSettingName";
        } else {
            missingId = "switchPushSetting";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
