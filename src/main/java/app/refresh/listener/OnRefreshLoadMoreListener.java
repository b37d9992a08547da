/*
 * Joins the refresh and load-more callbacks so one object can receive both.
 */
package app.refresh.listener;

public interface OnRefreshLoadMoreListener extends OnLoadMoreListener,OnRefreshListener{
}
