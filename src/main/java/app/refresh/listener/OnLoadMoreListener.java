/*
 * Single callback for when the layout is pulled up to load more.
 */
package app.refresh.listener;

import app.refresh.api.RefreshEvent;

public interface OnLoadMoreListener{

    /**
     * 上拉加载更多的时候回调
     *
     * @param layout RefreshLayout
     */
    void onLoadMore(RefreshEvent layout);
}
