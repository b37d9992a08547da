/*
 * Finds a lifecycle owner or activity from a view or context. View helpers look up the owner with
 * findViewTreeLifecycleOwner and yield null or do nothing when there is none. Context helpers
 * unwrap ContextWrapper base contexts to reach an activity.
 */
package common.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * 轻量封装：
 * - 提供安全获取 lifecycle / lifecycleScope / activity。
 */
fun View?.registerViewTreeLifecycle() {
    // Only views that also implement DefaultLifecycleObserver are added; any other view is
    // ignored.
    if (this is DefaultLifecycleObserver) {
        this.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }
}

fun View?.unregisterViewTreeLifecycle() {
    if (this is DefaultLifecycleObserver) {
        this.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
    }
}

fun View.getLifecycleScope(): LifecycleCoroutineScope? = this.findViewTreeLifecycleOwner()?.lifecycleScope

fun View.getLifecycle(): Lifecycle? = this.findViewTreeLifecycleOwner()?.lifecycle

/**
 * Context 相关
 */
fun Context?.getActivity(): FragmentActivity? {
    return when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

fun Context?.isActivityDestory(): Boolean {
    // A context with no reachable FragmentActivity counts as destroyed.
    val activity = getActivity() ?: return true
    return activity.isFinishing || activity.isDestroyed
}

fun Context?.checkContextSafe(): Boolean {
    if (this == null) return false
    if (this is Activity) {
        if (this.isFinishing) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.isDestroyed) return false
    } else if (this is ContextWrapper) {
        // A wrapper takes its base context's result, or false if that base has no application
        // context; other non-activity contexts count as usable.
        return if (baseContext.applicationContext != null) {
            baseContext.checkContextSafe()
        } else false
    }
    return true
}
