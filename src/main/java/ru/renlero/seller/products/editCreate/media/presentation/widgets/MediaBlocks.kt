package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.foundation.lazy.LazyListScope
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableLazyGridState

/** The photo section of the media list as one item: its title row and reorderable photo grid. */
fun LazyListScope.photoBlock(
    viewState: MediaViewState,
    reorderableState: ReorderableLazyGridState,
    onAction: (MediaAction) -> Unit,
) {
    item { PhotoBlockItem(viewState, onAction, reorderableState)(this) }
}

/** The video section of the media list as one item: its title row and reorderable video grid. */
fun LazyListScope.videoBlock(
    viewState: MediaViewState,
    reorderableState: ReorderableLazyGridState,
    onAction: (MediaAction) -> Unit,
) {
    item { VideoBlockContent(viewState, onAction, reorderableState)(this) }
}
