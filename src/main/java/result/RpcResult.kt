package result

/** A JSON-RPC answer read: its result, or why it could not be had. */
sealed class RpcResult<out T> {

    data class Success<out T>(val value: T) : RpcResult<T>()

    sealed class Failure : RpcResult<Nothing>() {

        /** The result could not be read into the wanted class. */
        data class ParseError(val message: String?, val cause: Throwable?) : Failure()

        /** The answer held an error, or neither result nor error. */
        data class Error(val message: String, val cause: Throwable?) : Failure()
    }
}
