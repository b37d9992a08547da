/*
 * Single callback for when the layout is pulled down to refresh.
 */
package app.refresh.listener;

import app.refresh.api.RefreshEvent;

public interface OnRefreshListener{

    /**
     * 下拉刷新的时候回调
     *
     * @param layout RefreshLayout
     */
    void onRefresh(RefreshEvent layout);
}
