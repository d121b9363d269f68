/*
 * RPC request for SET_STATE whose single parameter, currentState, holds either STARTED or CLOSED.
 */
package ru.renlero.android.messenger.framework.data.requests

class SetStateRequest(currentState: ChatState, id: String) :
    RpcRequest(RpcMethods.SET_STATE, id) {
    override val params: Map<String, Any> = mapOf(
        "currentState" to currentState,
    )

    enum class ChatState {
        STARTED,
        CLOSED,
    }
}
