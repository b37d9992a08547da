/*
 * Reloads the held activity, then calls setBusy with false, so the busy state clears only after
 * reload returns.
 */
package com.ld.yunphone.activity

import functions.MainThreadAction
import kotlin.jvm.internal.Lambda

internal class ChangeSystemReloadAction(private val activity: ChangeSystemActivity) : MainThreadAction<Unit>, Lambda<Unit>(0) {
    override operator fun invoke() {
        activity.reload()
        ChangeSystemActivity.setBusy(activity,false)
    }
}
