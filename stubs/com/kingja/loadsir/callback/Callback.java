// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback), not served here: one page state
// (loading, empty, error...) given by its layout, told when it is shown and hidden.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    /** Layout of this state. */
    protected abstract int onCreateView();

    public View getRootView(Context context) {
        return LayoutInflater.from(context).inflate(onCreateView(), null);
    }

    /** Whether the content stays visible under this state. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** True consumes a tap on the state's view instead of reloading. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }
}
