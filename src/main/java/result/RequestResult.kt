package result

/** The outcome of a request sent over the chat socket. */
sealed class RequestResult<out T> {

    data class Success<out T>(val data: T) : RequestResult<T>()

    sealed class Failure : RequestResult<Nothing>() {

        /** No answer within the wait. */
        object Timeout : Failure()

        /** The socket did not take the request. */
        data class SendError(val code: Int) : Failure()
    }
}
