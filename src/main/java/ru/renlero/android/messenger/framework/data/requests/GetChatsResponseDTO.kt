/*
 * Holds the decoded getChats answer: a page of items, a flag for more items after it, items keyed
 * by Int in absoluteItems, and optional first-page extras. Every field is nullable, so a missing
 * key leaves null.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

/**
 * Ответ сервера на getChats
 */
@JsonClass(generateAdapter = true)
data class GetChatsResponseDTO(
    val items: List<ItemDTO>?,
    val hasItemsAfter: Boolean?,
    val absoluteItems: Map<Int, ItemDTO>?,
    val lastUnreadChatId: String?,
    val firstPageInfo: ChatListFirstPageInfoDTO?
) {
    @JsonClass(generateAdapter = true)
    data class ChatListFirstPageInfoDTO(
        val chatGroups: ChatGroupsResponseDTO?,
        val header: ItemDTO?,
        val showOnlyUnreadFilter: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class ChatGroupsResponseDTO(
        val items: List<ItemDTO>?,
        val defaultItemId: String?
    )
}
