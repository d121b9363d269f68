/*
 * Holds the text the rich content screen shows, which is null until the screen arguments are read.
 */
package ru.renlero.seller.products.editCreate.media.presentation.richContent

data class RichContentState(
    val content: String? = null
)
