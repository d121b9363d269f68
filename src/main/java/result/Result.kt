package result

/** The outcome of a call that does not throw: its data, the error it ended with, or a failure of the channel. */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val error: Throwable) : Result<Nothing>()

    sealed class Failure : Result<Nothing>() {

        /** No answer came (none matched, or the wait ran out). */
        object Unknown : Failure()

        /** The socket was not connected, so nothing was sent. */
        data class NotConnected(val code: Int) : Failure()
    }
}
