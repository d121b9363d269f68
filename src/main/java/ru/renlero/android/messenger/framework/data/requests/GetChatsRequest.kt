/*
 * Builds a paged chat-list request. The four nullable arguments go to RpcRequest under
 * RpcMethods.GET_CHATS and are exposed again as named params, with Filter narrowing the list.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonClass

/**
 * Request for load chats
 */
data class GetChatsRequest(
    val offset: Int?,
    val limit: Int?,
    val withFirstPageInfo: Boolean?,
    val filter: Filter?,
) : RpcRequest(RpcMethods.GET_CHATS) {

    /**
     * mapOf keeps insertion order, and null arguments stay in the map as null values.
     */
    override val params = mapOf(
        "offset" to offset,
        "limit" to limit,
        "filter" to filter,
        "withFirstPageInfo" to withFirstPageInfo,
    )

    @JsonClass(generateAdapter = true)
    data class Filter(
        val chatId: String? = null,
        val onlyUnread: Boolean? = null,
        val chatType: String? = null,
    )
}
