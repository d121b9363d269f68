/*
 * Gives the notification manager by asking the context for the system service on every read, with
 * nothing cached.
 */
package notifications

import android.app.NotificationManager
import android.content.Context

/** The system notification manager of [context]. */
class NotificationManagerAccess(private val context: Context) {

    val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
