/*
 * Holds one text fragment for a chat button, together with its color and style.
 */
package ru.renlero.android.messenger.blocks.buttons

data class ButtonTextVO(
    val text: String,
    val color: String,
    val style: String
) {
    override fun toString(): String = "TextVO(text=$text, color=$color, style=$style)"
}
