/*
 * Holds one chat group parsed from JSON by a Moshi-generated adapter; icon and unreadCount may be
 * absent.
 */
package ru.renlero.android.messenger.blocks.chatGroups

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
internal data class ChatGroupDTO(
    val name: String,
    val chatType: String,
    val icon: Icon?,
    val unreadCount: Int?,
)
