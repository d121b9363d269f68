package ru.renlero.seller.products.editCreate.media.presentation.widgets

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample

/**
 * Passes the removed ColorSample on unchanged as CoverRemoved; it is wired in as the grid's
 * onColorRemoveClick.
 */
internal class PhotoBlockCoverRemoved(
    private val onAction: (MediaAction) -> Unit,
) : (ColorSample) -> Unit {
    override fun invoke(p1: ColorSample) {
        onAction(MediaAction.CoverRemoved(p1))
    }
}
