/*
 * LoadSir state that shows base_layout_placeholder; returning true from onReloadEvent keeps taps
 * on it from reaching the reload listener.
 */
package com.ld.lib_base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.ld.lib_base.R;

public class ShimmerCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_layout_placeholder;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }

}
