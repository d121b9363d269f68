/*
 * Builds the RPC call that marks a chat's messages as read up to untilMessageId.
 */
package chat.requests

import ru.renlero.android.messenger.framework.data.requests.RpcMethods
import ru.renlero.android.messenger.framework.data.requests.RpcRequest

data class SetReadMessagesRequest(
    val chatId: String,
    val untilMessageId: String
) : RpcRequest(
    RpcMethods.SET_READ_MESSAGES
) {
    /**
     * Overrides the base retry behaviour with NO_RECONNECT_NO_RETRY for this call only.
     */
    override val retryBehaviour = RetryBehaviour.NO_RECONNECT_NO_RETRY

    override val params = mapOf(
        "chatId" to chatId,
        "untilMessageId" to untilMessageId
    )
}
