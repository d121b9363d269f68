package pushdomain

/**
 * Brings the server's push registration in line with whether the user lets the app show
 * notifications: [execute] starts it in the background, [executeSuspend] runs it in the caller.
 */
interface SafeRegisterPushTokenUseCase {
    fun execute()

    suspend fun executeSuspend()
}
