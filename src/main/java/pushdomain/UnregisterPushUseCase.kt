package pushdomain

/** Withdraws this device's push token from the server; a failure comes back as a failed result. */
interface UnregisterPushUseCase {
    suspend fun execute(): Result<Unit>
}
