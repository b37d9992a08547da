/*
 * Fills LookPhotoActivity's pager and indicator fields by required id lookup, throwing if either
 * view is missing or mistyped; the root is the window's decor view unless a root view is given.
 * unbind clears the target and both fields, and a second call throws IllegalStateException because
 * the target is already null.
 */
package com.ld.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.lib_common.ui.view.LdViewPagerFixed;
import com.ld.mine.R;

public class LookPhotoActivity_ViewBinding implements Unbinder {
    private LookPhotoActivity target;

    public LookPhotoActivity_ViewBinding(LookPhotoActivity lookPhotoActivity) {
        this(lookPhotoActivity, lookPhotoActivity.getWindow().getDecorView());
    }

    public LookPhotoActivity_ViewBinding(LookPhotoActivity lookPhotoActivity, View view) {
        this.target = lookPhotoActivity;
        // The pager is looked up as LdViewPagerFixed, so the layout view with this id must be of
        // that type.
        lookPhotoActivity.mVpLookPhoto = Utils.findRequiredViewAsType(view, R.id.ld_vp_look_photo, "field 'mVpLookPhoto'", LdViewPagerFixed.class);
        lookPhotoActivity.mTvIndicator = Utils.findRequiredViewAsType(view, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    }

    @Override
    public void unbind() {
        LookPhotoActivity lookPhotoActivity = this.target;
        if (lookPhotoActivity != null) {
            this.target = null;
            lookPhotoActivity.mVpLookPhoto = null;
            lookPhotoActivity.mTvIndicator = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
