/*
 * Called with both the old and new RefreshState of a layout, so receivers can react to specific
 * transitions.
 */
package app.refresh.listener;

import app.refresh.api.RefreshEvent;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface OnStateChangedListener {

    void onStateChanged(RefreshEvent layout,
                        RefreshState oldState,
                        RefreshState newState);
}
