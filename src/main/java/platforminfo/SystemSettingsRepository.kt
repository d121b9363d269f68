package platforminfo

/**
 * Whether the system lets the app show notifications: the app-wide switch and the app's
 * notification channel, which the user can turn off apart. [ru.renlero.seller_app.common.data.repository.NotificationStatusImpl]
 * implements it.
 */
interface SystemSettingsRepository {

    val isAllNotificationsChannelEnabled: Boolean

    val areNotificationsEnabled: Boolean
}
