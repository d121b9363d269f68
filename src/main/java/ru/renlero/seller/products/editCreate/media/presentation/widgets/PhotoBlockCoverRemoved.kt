package ru.renlero.seller.products.editCreate.media.presentation.widgets

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction

/**
 * Passes the id of the removed item on as DeleteClick; it is wired in as the grid's
 * onColorRemoveClick.
 */
internal class PhotoBlockCoverRemoved(
    private val onAction: (MediaAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onAction(MediaAction.DeleteClick(p1))
    }
}
