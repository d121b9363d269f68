package notificationusecase

/**
 * Whether the system keeps the app's notifications off ([notification.NotificationsDisabledCheck]).
 */
interface AreNotificationsDisabledUseCase {
    fun execute(): Boolean
}
