/*
 * Reports notification state from the system NotificationManager for one fixed channel and for the
 * app as a whole, querying afresh on every read.
 */
package ru.renlero.seller_app.common.data.repository

import android.app.NotificationManager
import android.content.Context
import notifications.NotificationManagerAccess
import platforminfo.SystemSettingsRepository

internal class NotificationStatusImpl(private val context: Context) : SystemSettingsRepository {

    override val isAllNotificationsChannelEnabled: Boolean
        get() {
            val notificationManager = NotificationManagerAccess(context).notificationManager
            val channelId = "ru.renlero.seller_app.ALL_NOTIFICATIONS"
            // Only IMPORTANCE_NONE counts as disabled; any other level, such as IMPORTANCE_LOW,
            // counts as enabled.
            val channel = notificationManager.getNotificationChannel(channelId)

            // Если канал ещё не создан - считаем его включённым
            val isEnabled = channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
            return isEnabled
        }

    /**
     * Reflects the app-level toggle, which is read separately from the channel importance above.
     */
    override val areNotificationsEnabled: Boolean
        get() = NotificationManagerAccess(context).notificationManager.areNotificationsEnabled()

}
