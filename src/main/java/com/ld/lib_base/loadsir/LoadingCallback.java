/*
 * LoadSir state that shows base_layout_loading with an animated indicator, which is looked up and
 * faded in when the view attaches and faded out when it detaches.
 */
package com.ld.lib_base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.ld.lib_base.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingCallback extends Callback {

    public AVLoadingIndicatorView avi;

    @Override
    public int onCreateView() {
        return R.layout.base_layout_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        // Returning true consumes the click, so tapping the loading view does not reach the reload
        // listener.
        return true;
    }

    @Override
    public void onAttach(Context context, View view) {
        avi = view.findViewById(R.id.avi);
        if (avi != null) avi.smoothToShow();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (avi != null) avi.smoothToHide();
    }

}
