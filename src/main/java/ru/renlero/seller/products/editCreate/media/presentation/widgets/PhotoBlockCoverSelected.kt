/*
 * Adapts the grid's item-click callback, which receives a ColorSample, into a MediaAction, so the
 * grid never needs to know the screen's action type.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample

/**
 * Sends the tapped grid item on as MediaContentAndErrorClick.
 */
internal class PhotoBlockCoverSelected(
    private val onAction: (MediaAction) -> Unit,
) : (ColorSample) -> Unit {
    override fun invoke(p1: ColorSample) {
        onAction(MediaAction.MediaContentAndErrorClick(p1))
    }
}
