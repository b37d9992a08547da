package app.refresh.listener;

import android.view.View;

/**
 * checker can refresh or load more
 */
public interface CanScrollChecker {

	/**
	 * @return if view can be pulled to refresh
	 */
	boolean canRefresh(View target);

	/**
	 * @return if view can be dragged to load more
	 */
	boolean canLoadMore(View target);
}
