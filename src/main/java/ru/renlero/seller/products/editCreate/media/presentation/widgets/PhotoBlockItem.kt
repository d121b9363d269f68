/*
 * Renders the photo section of the media editor inside a lazy list item: a title row with an edit
 * button, a spacer, then a non-scrolling three-column reorderable grid. The caller supplies one
 * ReorderableLazyGridState, and both the reorderable modifier and the grid itself use it, so drag
 * gestures act on the same layout the grid draws. Taps on the title and on the grid go back out
 * through onAction.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.MediaGridColumns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableLazyGridState
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.reorderable
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

internal class PhotoBlockItem(
    private val viewState: MediaViewState,
    private val onAction: (MediaAction) -> Unit,
    private val reorderableState: ReorderableLazyGridState,
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val modifier = Modifier
            .padding(horizontal = 16.dp)

        with(viewState) {
            // The edit button is hidden only when there are no photos and no colorSample; either
            // one is enough to show it. The click adapter is remembered per onAction, so
            // recompositions reuse one instance.
            TitleWithButton(
                modifier = modifier,
                isSelected = mediaInEdit,
                isEnabled = canEdit,
                hideButton = !(viewState.photoList.isNotEmpty() || viewState.colorSample != null),
                title = stringResource(R.string.edit_media_photo_title),
                subtitle = stringResource(
                    R.string.edit_media_photo_subtitle,
                    mediaValidationAttrs.maxImagesCount
                ),
                buttonModifier = Modifier.testTag("products_edit_create_media_edit_photos_button"),
                onClick = remember(onAction) { PhotoBlockTitleClick(onAction) },
            )

            p1.lazyItemSpacerHeight(8.dp)

            // The first photo still in MediaState.Initial becomes the grid's primaryId, with an
            // empty string when none matches. It is recomputed only when photoList changes.
            val initialPhotoUrl = remember(photoList) {
                photoList.find { it.state == MediaState.Initial }?.url ?: ""
            }

            // A vertically scrolling grid nested in a lazy list cannot be measured against an
            // unbounded height, so heightIn caps it at 5000dp. With userScrollEnabled false below,
            // the outer list does all the scrolling.
            val gridModifier = Modifier
                .animateContentSize()
                .reorderable(reorderableState)
                .heightIn(0.dp, 5000.dp)
                .testTag("products_edit_create_media_photos_list")

            // Passing reorderableState.gridState lets the reorder logic and the grid share item
            // positions.
            LazyVerticalGrid(
                columns = MediaGridColumns.threePerRow(),
                modifier = gridModifier,
                state = reorderableState.gridState,
                contentPadding = PaddingValues(horizontal = 12.dp),
                userScrollEnabled = false,
                content = PhotoBlockGridContent(viewState, initialPhotoUrl, reorderableState, onAction),
            )
        }
    }
}
