package compat

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's notification manager (whether the system lets it notify). */
class NotificationsCompat(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
