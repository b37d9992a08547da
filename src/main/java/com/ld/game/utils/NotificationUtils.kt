/*
 * Posts and removes silent, low-importance notifications under ids the caller chooses, through the
 * application's NotificationManager. A notification posted by addNotification is removed by
 * passing the same id to clearNotification.
 */
package com.ld.game.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The store's notifications (channel "game_store"): add posts a silent one under an id, clear
 * removes it.
 */
object NotificationUtils {
    private const val CHANNEL = "game_store"

    private fun manager(): NotificationManager =
        ApplicationUtils.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmStatic
    fun addNotification(id: Int) {
        val app = ApplicationUtils.getApplication()
        val manager = manager()
        // The channel is created again on each add, so posting needs no separate setup call first.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "游戏", NotificationManager.IMPORTANCE_LOW))
        val notification = NotificationCompat.Builder(app, CHANNEL)
            .setSmallIcon(app.applicationInfo.icon)
            .setSilent(true)
            .build()
        // Any exception from notify is swallowed, so adding never throws to its caller.
        runCatching { manager.notify(id, notification) }
    }

    @JvmStatic
    fun clearNotification(id: Int) {
        manager().cancel(id)
    }
}
