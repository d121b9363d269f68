package result

/** The outcome of a chat operation: its value, or why it failed. */
sealed class Outcome<out T> {

    data class Success<out T>(val value: T) : Outcome<T>()

    sealed class Failure : Outcome<Nothing>() {

        data class Error(val message: String) : Failure()

        object Unknown : Failure()
    }
}
