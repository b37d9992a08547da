/*
 * Callback that receives a context and refresh layout to set up.
 */
package app.refresh.listener;

import app.refresh.api.RefreshEvent;

import android.content.Context;

public interface OnInitListener {

    void onInitialize(Context context, RefreshEvent layout);
}
