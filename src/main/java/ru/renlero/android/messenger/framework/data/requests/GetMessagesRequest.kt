package ru.renlero.android.messenger.framework.data.requests

/**
 * Request for the messages of the chat [chatId]: up to [limit], with the first page's info (header,
 * pinned items, unread count) when [withFirstPageInfo].
 */
data class GetMessagesRequest(
    val chatId: String,
    val limit: Int?,
    val withFirstPageInfo: Boolean?,
) : RpcRequest(RpcMethods.GET_MESSAGES, chatId) {

    override val params = mapOf(
        "chatId" to chatId,
        "limit" to limit,
        "withFirstPageInfo" to withFirstPageInfo,
    )
}
