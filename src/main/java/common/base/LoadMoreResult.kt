/*
 * Wraps a load-more outcome as either Success carrying data or Error carrying a message; result
 * runs the callback matching the case.
 */
package common.base

sealed class LoadMoreResult<out R : Any>{
    data class Success<out T : Any>(val data: T) : LoadMoreResult<T>()
    data class Error(val message: String) : LoadMoreResult<Nothing>()
}

fun <T : Any> LoadMoreResult<T>.result(success: (T) -> Unit = {},
                                       error: () -> Unit = {}) {
    if (this is LoadMoreResult.Success) {
        success(data)
    } else if (this is LoadMoreResult.Error) {
        error.invoke()
    }
}
