package ru.renlero.android.messenger.framework.data.requests

/**
 * A JSON-RPC call of the chat socket: its method, the chat it concerns (if any) and its params.
 */
abstract class RpcRequest(
    val rpcMethod: RpcMethods,
    /** The chat the call concerns, for calls made within one chat. */
    val id: String? = null,
) {
    abstract val params: Map<String, Any?>

    /** What the socket does when the call fails. */
    open val retryBehaviour: RetryBehaviour = RetryBehaviour.RECONNECT_AND_RETRY

    enum class RetryBehaviour {
        RECONNECT_AND_RETRY,
        NO_RECONNECT_NO_RETRY,
    }
}
