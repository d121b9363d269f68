/*
 * Builds the chat-enter RPC call, sending the given chatId as its only parameter under the key
 * chatId.
 */
package chat.requests

import ru.renlero.android.messenger.framework.data.requests.RpcMethods
import ru.renlero.android.messenger.framework.data.requests.RpcRequest

data class ChatEnterRequest(
    val chatId: String
) : RpcRequest(
    rpcMethod = RpcMethods.CHAT_ENTER
) {
    override val params = mapOf(
        "chatId" to chatId
    )
}
