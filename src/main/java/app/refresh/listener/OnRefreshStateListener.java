/*
 * Receives the refreshing and loading-more flags together in one call.
 */
package app.refresh.listener;

public interface OnRefreshStateListener {

	void onStateUpdate(boolean isRefreshing, boolean isLoadingMore);
}
