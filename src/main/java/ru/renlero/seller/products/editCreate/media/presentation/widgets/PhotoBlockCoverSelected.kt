package ru.renlero.seller.products.editCreate.media.presentation.widgets

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction

/**
 * Sends the string of the tapped grid item on unchanged as CoverSelected.
 */
internal class PhotoBlockCoverSelected(
    private val onAction: (MediaAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onAction(MediaAction.CoverSelected(p1))
    }
}
