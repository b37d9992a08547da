/*
 * Logs a failure's message at debug level under the SearchActivity tag.
 */
package com.ld.phonestore.game.activity

import android.util.Log

private fun logSearchRankFailure(it: Throwable) {
    Log.d("SearchActivity", "获取搜索推荐列表数据失败,失败信息为:" + it.message)
}
