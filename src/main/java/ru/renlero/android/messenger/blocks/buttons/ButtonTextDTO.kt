/*
 * Holds a button's text body, color and style, all required strings.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ButtonTextDTO(
    val body: String,
    val color: String,
    val style: String
)
