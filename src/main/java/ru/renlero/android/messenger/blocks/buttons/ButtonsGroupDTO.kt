/*
 * Groups chat buttons under one layout type, with both fields required and non-null.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ButtonsGroupDTO(
    val layout: TelroTroLayoutType,
    val buttons: List<ChatButtonDTO>
)
