/*
 * JSON payload of a cell block: its title string resource and its default switch state.
 */
package ru.renlero.android.messenger.blocks.cell

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CellDTO(
    val textRes: Int,
    val defaultValue: Boolean
)
