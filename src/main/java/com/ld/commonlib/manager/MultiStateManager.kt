/*
 * Sets up a MultiStateView with load, empty and error layouts and switches it between integer
 * states: 0 content, 1 loading, 2 empty, 3 error. A listener calls start on the load layout for
 * state 1 and stop for any other state. When view is null, every call does nothing.
 */
package com.ld.commonlib.manager

import com.ld.commonlib.view.StateEmptyLayout
import com.ld.commonlib.view.StateErrorLayout
import com.ld.commonlib.view.StateLoadLayout
import common.ui.widget.MultiStateView

/**
 * 一个MultiState界面扩展
 */

class MultiStateManager(var view: MultiStateView?, shimmerLoadId: Int = 0, val empty: String = "暂无数据", var reload: () -> Unit = {}) {

    // This runs once, so a view assigned to the property later gets neither these layouts nor the
    // listener.
    init {
        view?.also { mulView ->
            val loadLayout = StateLoadLayout(mulView.context, shimmerLoadId = shimmerLoadId)
            mulView.empty = StateEmptyLayout(mulView.context, empty = empty)
            mulView.error = StateErrorLayout(mulView.context)
            mulView.loading = loadLayout

            mulView.onStateViewListener = object : MultiStateView.OnStateViewListener {
                override fun state(viewState: Int) {
                    // 1 = loading
                    if (viewState == 1) {
                        loadLayout.start()
                    } else {
                        loadLayout.stop()
                    }
                }

                override fun reload() {
                    // The reload property is read at call time, so a lambda assigned after
                    // construction is the one that runs.
                    this@MultiStateManager.reload()
                }

            }
        }
    }

    /**
     * 显示loading
     */
    fun showLoading() {
        view?.viewState = 1
    }

    /**
     * 显示空
     */
    fun showEmpty() {
        view?.viewState = 2
    }

    /**
     * 显示错误
     */
    fun showError() {
        view?.viewState = 3
    }

    /**
     * 显示内容
     */
    fun showContent() {
        view?.viewState = 0
    }
}
