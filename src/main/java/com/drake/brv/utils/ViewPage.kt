/*
 * Replaces a view in its parent with a new PageRefreshLayout holding that view, reusing its
 * position, id and layout params, then applies the flags and initializes it.
 */
package com.drake.brv.utils

import android.view.View
import android.view.ViewGroup
import com.drake.brv.PageRefreshLayout

/**
 * 将View插到PageRefreshLayout内部
 */
fun View.pageCreate(loadMoreEnabled: Boolean = true, stateEnabled: Boolean = true): PageRefreshLayout {
    return PageRefreshLayout(context).apply {
        val parent = this@pageCreate.parent as ViewGroup
        id = this@pageCreate.id
        // Index and layout params are read before removal so the wrapper is inserted at the same
        // slot.
        val index = parent.indexOfChild(this@pageCreate)
        val layoutParams = this@pageCreate.layoutParams
        parent.removeView(this@pageCreate)
        setRefreshContent(this@pageCreate)
        parent.addView(this, index, layoutParams)
        setEnableLoadMore(loadMoreEnabled)
        setStateEnabled(stateEnabled)
        initialize()
    }
}

@Deprecated("命名规范, 本方法将在未来废弃建议立即替换", replaceWith = ReplaceWith("pageCreate(loadMoreEnabled, stateEnabled)"))
fun View.page(loadMoreEnabled: Boolean = true, stateEnabled: Boolean = true) = pageCreate(loadMoreEnabled, stateEnabled)
