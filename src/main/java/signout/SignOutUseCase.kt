package signout

/** Signs the user out: clears the session's data, unregisters push and ends the ID session (SignOutUseCaseImpl). */
interface SignOutUseCase {

    suspend fun execute()

    suspend operator fun invoke() = execute()
}
