/*
 * Fills the photo LazyVerticalGrid by handing the current MediaViewState to the shared mediaGrid
 * builder. It maps state flags to grid switches and wraps onAction in the PhotoBlock adapter
 * classes, so each delete, add or item tap reaches the screen as a MediaAction.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.foundation.lazy.grid.LazyGridScope
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableLazyGridState

internal class PhotoBlockGridContent(
    private val viewState: MediaViewState,
    private val initialPhotoUrl: String,
    private val reorderableState: ReorderableLazyGridState,
    private val onAction: (MediaAction) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        with(viewState) {
            // Dragging is allowed only while photoInEdit is set. Taps and edits are disabled
            // whenever videoInEdit is true, even if canEdit is true. canAdd is always passed as
            // true.
            p1.mediaGrid(
                list = photoList,
                maxCount = mediaValidationAttrs.maxImagesCount,
                primaryId = initialPhotoUrl,
                gridState = reorderableState,
                reorderEnabled = photoInEdit,
                count = R.drawable.ic_m_photo_add,
                enabled = canEdit && !videoInEdit,
                onDelete = PhotoBlockCoverRemoved(onAction),
                onAdd = PhotoBlockAddPhotoClick(onAction),
                onClick = PhotoBlockCoverSelected(onAction),
                canAdd = true,
            )
        }
    }
}
