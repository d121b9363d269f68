/*
 * Raw parsed state of the chat-group list: the group items and the id of the selected group.
 */
package ru.renlero.android.messenger.blocks.chatGroups.grouplist

import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

data class ChatGroupListDTO(
    val groups: List<ItemDTO>?,
    val selectedGroupItemId: String?
)
