/*
 * Combines state-change, refresh and load-more callbacks with header and footer hooks. Each side
 * gets moving offsets, a release, a finish with a hide flag and drag percent, and an animation
 * start. The element height and maximum drag height are passed where relevant.
 */
package app.refresh.listener;

import app.refresh.api.RefreshFooter;
import app.refresh.api.RefreshHeader;

public interface OnMultiRefreshListener extends OnStateChangedListener, OnRefreshLoadMoreListener {

	void onFooterMoving(RefreshFooter footer, int dy, int full);

	void onFooterReleased(RefreshFooter footer, boolean up);

	void onFooterFinish(RefreshFooter footer, boolean hide, float percent, int dy, int footerH,
			int maxDragH);

	void onHeaderMoving(RefreshHeader header, int dy, int full);

	void onHeaderReleased(RefreshHeader header, boolean up);

	void onHeaderFinish(RefreshHeader header, boolean hide, float percent, int dy, int headH,
			int maxDragH);

	void onFooterStartAnimator(RefreshFooter footer, int footerH, int maxDragH);

	void onHeaderStartAnimator(RefreshHeader header, int headH, int maxDragH);
}
