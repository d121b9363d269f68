package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.foundation.lazy.grid.LazyGridScope
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableState2

/**
 * Fills the photo grid; each call builds new callback wrappers around the same onAction.
 */
internal class PhotoBlockGridContent(
    private val viewState: MediaViewState,
    private val initialPhotoUrl: String,
    private val reorderableState: ReorderableState2,
    private val onAction: (MediaAction) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        with(viewState) {
            // Colour editing is off while a video is in edit, even when canEdit is true.
            // Drag-and-drop is always on, and the same reorderableState also drives the grid
            // modifier in PhotoBlockItem.
            p1.showMediaGrid(
                photoList = photoList,
                maxPhotos = mediaValidationAttrs.maxPhotos,
                initialPhotoUrl = initialPhotoUrl,
                reorderableState = reorderableState,
                colorSample = photoInEdit,
                addPhotoIconRes = R.drawable.ic_m_photo_add,
                canEditColor = canEdit && !videoInEdit,
                onColorRemoveClick = PhotoBlockCoverRemoved(onAction),
                onAddPhotoClick = PhotoBlockAddPhotoClick(onAction),
                onItemClick = PhotoBlockCoverSelected(onAction),
                enableDnd = true,
            )
        }
    }
}
