/*
 * Turns an add-photo tap into MediaAction.AddPhotoClick, so it can fill the onAdd slot of the
 * photo grid.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction

internal class PhotoBlockAddPhotoClick(
    private val onAction: (MediaAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(MediaAction.AddPhotoClick)
    }
}
