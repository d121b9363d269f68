package pushdomain

/** Sends this device's push token to the server; a failure comes back as a failed result. */
interface RegisterPushTokenUseCase {
    suspend fun execute(): Result<Unit>
}
