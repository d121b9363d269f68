/*
 * Holds the chat list header as parsed from JSON: a required title and an optional list of
 * buttons.
 */
package ru.renlero.android.messenger.blocks.chatlistheader

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom

@JsonClass(generateAdapter = true)
data class ChatListHeaderDTO(
    val title: String,
    val buttons: List<ButtonV3Atom.SmallButtonWithIcon>?,
)
