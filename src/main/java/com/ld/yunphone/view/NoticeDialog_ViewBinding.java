/*
 * ButterKnife binding that fills NoticeDialog's img and cancel fields from the dialog's view tree
 * and clears them on unbind.
 */
package com.ld.yunphone.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.yunphone.R;

public class NoticeDialog_ViewBinding implements Unbinder {
    private NoticeDialog target;

    public NoticeDialog_ViewBinding(NoticeDialog target) {
        // Searches from the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoticeDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.cancel = null;
    }
}
