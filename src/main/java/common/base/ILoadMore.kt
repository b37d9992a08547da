/*
 * Drives paged list loading. initLoadMore requests page 1, then observes the LiveData of results
 * and either replaces the adapter's data (first load) or appends it (load-more). The adapter's
 * load-more listener switches to appending and requests the current page. The state view shows
 * empty, content or error only on the first load.
 */
package common.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import common.ui.widget.MultiStateView

interface ILoadMore<T> {

    fun onLoadMoreAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    fun onLoadMoreRecyclerView(): RecyclerView

    fun onLoadMoreStateView(): MultiStateView?

    fun onLoadMoreSize(): Int = 20

    fun onLoadMoreLiveData(): LiveData<LoadMoreResult<MutableList<T>>>

    fun initLoadMore(
        owner: LifecycleOwner,
        request: (Int) -> Unit = {},
        success: (Boolean) -> Unit = {},
        failure: (Boolean) -> Unit = {},
    ) {
        // page is the next page to request; the observer and the load-more listener both capture
        // and change it, so they share one counter per initLoadMore call.
        var page = 1
        var isLoadMore = false
        val adapter = onLoadMoreAdapter()
        val loadMore = adapter.loadMoreModule
        val view = onLoadMoreStateView()

        request.invoke(page)
        onLoadMoreLiveData().observe(owner) {
            it.result(
                success = { data ->
                    loadMore.isEnableLoadMore = true
                    success.invoke(isLoadMore)
                    if (isLoadMore) {
                        when {
                            // a list that is not mutable is treated like an empty one
                            data !is MutableList<*> || data.isEmpty() -> {
                                loadMore.loadMoreEnd(false)
                            }
                            // A short page, e.g. 12 items against the default size of 20, is taken
                            // as the last one: items are appended, loading ends and page does not
                            // advance.
                            data.size < onLoadMoreSize() -> {
                                adapter.addData(data)
                                loadMore.loadMoreEnd(false)
                            }
                            else -> {
                                adapter.addData(data)
                                loadMore.loadMoreComplete()
                                page++
                            }
                        }
                    } else {
                        adapter.setNewData(data)
                        when {
                            data !is MutableList<*> || data.isEmpty() -> {
                                view?.setViewState(MultiStateView.STATE_EMPTY)
                            }
                            data.size < onLoadMoreSize() -> {
                                loadMore.loadMoreEnd(false)
                                // After the first page the next request asks for page 2; when that
                                // page was short, loadMoreEnd stops further requests anyway.
                                page = 2
                                view?.setViewState(MultiStateView.STATE_CONTENT)
                            }
                            else -> {
                                page = 2
                                view?.setViewState(MultiStateView.STATE_CONTENT)
                            }
                        }
                    }
                },
                error = {
                    loadMore.isEnableLoadMore = true
                    failure.invoke(isLoadMore)
                    if (isLoadMore) {
                        // page keeps its value on failure, so a retry from the footer requests the
                        // same page again.
                        loadMore.loadMoreFail()
                    } else {
                        view?.setViewState(MultiStateView.STATE_ERROR)
                    }
                }
            )
        }

        loadMore.setOnLoadMoreListener {
            // Once set, isLoadMore stays true for every later result of this call, so those
            // results append rather than replace.
            isLoadMore = true
            request.invoke(page)
        }
    }
}
