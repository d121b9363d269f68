/*
 * Chat list entry for one dialog, implementing ChatListItem with value-style equality over id,
 * unread count, name, last message, type and search query. It reports no subtitle and no nested
 * entries. Its Type enum maps each dialog kind to an avatar drawable.
 */
package ru.renlero.seller_app.chats.presentation.model

import chatlist.ChatEntry
import chatlist.ChatListItem
import ru.renlero.seller_app.R

class ChatDialog(
    val id: String,
    override val unreadCount: Int,
    override val dialogName: String?,
    override val lastMessage: ChatMessage,
    val type: Type,
    val searchQuery: String?
) : ChatListItem {

    override val dialogSubtitle: String?
        get() = null

    override val dialogs: List<ChatEntry>
        get() = emptyList()

    /**
     * Two dialogs are equal only when every constructor property matches; dialogSubtitle and
     * dialogs are constant, so they are left out.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ChatDialog -> return false
            id != other.id -> return false
            unreadCount != other.unreadCount -> return false
            dialogName != other.dialogName -> return false
            lastMessage != other.lastMessage -> return false
            type != other.type -> return false
            searchQuery != other.searchQuery -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + unreadCount
        // Kotlin's hashCode on a nullable String returns 0 for null, so a null name or search
        // query still hashes without failing.
        result = 31 * result + dialogName.hashCode()
        result = 31 * result + lastMessage.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + searchQuery.hashCode()
        return result
    }

    override fun toString(): String =
        "ChatDialog(id=$id, unreadCount=$unreadCount, dialogName=$dialogName, lastMessage=$lastMessage, type=$type, searchQuery=$searchQuery)"

    enum class Type {
        OPENED_SUPPORT,
        CLOSED_SUPPORT,
        CLIENT,
        OZON;

        /**
         * The when is exhaustive over all four types, so adding a Type requires a new avatar
         * branch here.
         */
        fun getAvatarResId(): Int {
            return when (this) {
                OPENED_SUPPORT -> R.drawable.image_avatar_support
                CLOSED_SUPPORT -> R.drawable.image_avatar_support_closed
                CLIENT -> R.drawable.image_avatar_user
                OZON -> R.drawable.image_avatar_ozon
            }
        }
    }
}
