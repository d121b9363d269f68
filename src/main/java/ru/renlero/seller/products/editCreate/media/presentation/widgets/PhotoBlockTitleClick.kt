/*
 * Turns a tap on the photo title button into MediaAction.TitleButtonClick; PhotoBlockItem
 * remembers one instance per onAction.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction

internal class PhotoBlockTitleClick(
    private val onAction: (MediaAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(MediaAction.TitleButtonClick)
    }
}
