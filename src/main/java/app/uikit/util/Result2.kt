package app.uikit.util

/** The outcome of a chat socket request: the answer, or how sending or waiting failed. */
sealed class Result2<out T> {

    data class Success<out T>(val data: T) : Result2<T>()

    sealed class Failure : Result2<Nothing>() {

        /** The socket did not take the request. */
        data class SendFailed(val code: Int) : Failure()

        /** The answer was an error. */
        data class Error(val code: Int) : Failure()

        /** No answer within the wait. */
        object Timeout : Failure()
    }
}
