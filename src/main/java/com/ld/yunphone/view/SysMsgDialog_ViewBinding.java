/*
 * Finds the dialog's required child views by resource id, stores them in the dialog's fields, and
 * clears them again in unbind. The one-argument constructor searches the dialog window's decor
 * view, so binding must follow the window's creation.
 */
package com.ld.yunphone.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.yunphone.R;

public class SysMsgDialog_ViewBinding implements Unbinder {
    private SysMsgDialog target;

    public SysMsgDialog_ViewBinding(SysMsgDialog target) {
        // Uses the window's decor view as the search root, so getWindow() must not be null when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SysMsgDialog_ViewBinding(SysMsgDialog target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is absent from the view tree or
        // the view is not of the given class.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
        target.mLlNoMoreShow = Utils.findRequiredViewAsType(source, R.id.ll_no_more_show, "field 'mLlNoMoreShow'", LinearLayout.class);
        target.mIvNoMoreShow = Utils.findRequiredViewAsType(source, R.id.iv_no_more_show, "field 'mIvNoMoreShow'", ImageView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.mIvGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'mIvGame'", ImageView.class);
    }

    @Override
    public void unbind() {
        SysMsgDialog target = this.target;
        // Nulling target after the first call makes a second unbind throw here rather than repeat
        // the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.tv_content = null;
        target.tv_see = null;
        target.mLlNoMoreShow = null;
        target.mIvNoMoreShow = null;
        target.iv_close = null;
        target.mIvGame = null;
    }
}
