/*
 * Sets the value directly on the main thread and posts it from other threads.
 */
package common.ext

import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.safeValue(value: T) {
        if (Looper.getMainLooper() == Looper.myLooper()) //判断是否主线程
        setValue(value)
    else
        postValue(value)
}
