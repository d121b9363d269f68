/*
 * Top-level payload holding an ordered list of button groups.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelroTroDTO(
    val buttonsGroups: List<ButtonsGroupDTO>
)
