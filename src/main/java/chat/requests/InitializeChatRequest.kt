/*
 * Builds the chat-initialization RPC call, whose parameters depend only on the analytics flag.
 */
package chat.requests

import java.util.LinkedHashMap

import ru.renlero.android.messenger.framework.data.requests.RpcMethods
import ru.renlero.android.messenger.framework.data.requests.RpcRequest

data class InitializeChatRequest(
    val appendAnalytics: Boolean = true
) : RpcRequest(
    rpcMethod = RpcMethods.INITIALIZE_CHAT
) {
    override val params = LinkedHashMap<String, Any>().apply {
        // With the default true the params are {withAnalytics=true}; with false the map stays
        // empty rather than carrying false.
        if (appendAnalytics) {
            put("withAnalytics", true)
        }
    }
}
