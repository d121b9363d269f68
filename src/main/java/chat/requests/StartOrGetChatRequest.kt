/*
 * Builds the start-or-get-chat RPC call from a deeplink's query string.
 */
package chat.requests

import android.net.Uri

import ru.renlero.android.messenger.framework.data.requests.RpcMethods
import ru.renlero.android.messenger.framework.data.requests.RpcRequest

class StartOrGetChatRequest(deeplink: Uri) : RpcRequest(RpcMethods.START_OR_GET_CHAT) {

    /**
     * Query parameters are nested under one params key; a repeated name keeps its first value and
     * null values are dropped, so ?a=1&a=2&b=3 yields {params={a=1, b=3}}.
     */
    override val params: Map<String, Any> = mapOf(
        "params" to (
            deeplink.queryParameterNames?.toList().orEmpty()
                .associateWith { deeplink.getQueryParameter(it) }
                .filterValues { it != null }
            )
    )
}
