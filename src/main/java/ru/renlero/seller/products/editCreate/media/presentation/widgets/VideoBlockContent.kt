/*
 * Renders the video section of a product media editor as one lazy-list item: a header with a
 * toggle button, then a grid of video tiles that does not scroll. All data comes from the
 * MediaViewState given at construction. Every user interaction becomes a MediaAction sent to the
 * callback, so the widget keeps no state of its own beyond the remembered cover URL. Reordering
 * goes through the shared ReorderableLazyGridState, whose grid state backs the grid.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.MediaGridColumns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import androidx.compose.ui.res.stringResource

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableLazyGridState
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.reorderable
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

internal class VideoBlockContent(
    private val state: MediaViewState,
    private val callback: (MediaAction) -> Unit,
    private val reorderState: ReorderableLazyGridState,
) {

    /**
     * Runs inside a LazyItemScope, so callers place it in an item of an outer lazy list.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        lazyItemSpacerHeight(height = 16.dp)

        // The button is hidden only when there are no videos and no cover. It shows mediaInEdit as
        // its selection and is disabled when canEdit is false.
        TitleWithButton(
            modifier = AppUtils.paddingSymmetric(Modifier, 16f, 0f, 2),
            title = stringResource(R.string.edit_media_video_title),
            subtitle = stringResource(
                R.string.edit_media_video_subtitle,
                state.mediaValidationAttrs.maxVideosCount,
                state.mediaValidationAttrs.videoFileExtensions.joinToString(", "),
            ),
            isSelected = state.mediaInEdit,
            isEnabled = state.canEdit,
            hideButton = !(state.videoList.isNotEmpty() || state.videoCover != null),
            onClick = { callback.invoke(MediaAction.TitleButtonClick) },
        )

        lazyItemSpacerHeight(height = 8.dp)

        // The video marked as cover, or an empty string when there is none
        val coverUrl = remember(state.videoList) {
            // Only URL video items can match, and the first flagged primary wins. Because remember
            // is keyed on videoList, this is recomputed only when the list changes.
            state.videoList.firstOrNull { video ->
                video is ColorSample.UrlVideoItem && video.isPrimary
            }?.url.orEmpty()
        }

        // Scrolling is off and the height is bounded so the grid can sit inside the outer lazy
        // list, which does the scrolling. animateContentSize smooths height changes as tiles come
        // and go.
        LazyVerticalGrid(
            columns = MediaGridColumns.threePerRow(),
            modifier = Modifier
                .animateContentSize()
                .reorderable(reorderState)
                .testTag("products_edit_create_media_add_video_button")
                .heightIn(min = 0.dp, max = 5000.dp),
            state = reorderState.gridState,
            contentPadding = AppUtils.paddingValues(12f, 0f, 2),
            userScrollEnabled = false,
        ) {
            // Dragging is allowed only while videos are in edit, and tiles are disabled while
            // photos are in edit. Delete and tile taps pass the item on to the callback.
            mediaGrid(
                list = state.videoList,
                maxCount = state.mediaValidationAttrs.maxVideosCount,
                primaryId = coverUrl,
                gridState = reorderState,
                reorderEnabled = state.videoInEdit,
                count = R.drawable.ic_m_video_add,
                enabled = state.canEdit && state.photoInEdit.not(),
                onDelete = { callback.invoke(MediaAction.DeleteClick(it)) },
                onAdd = { callback.invoke(MediaAction.AddVideoClick) },
                onClick = { callback.invoke(MediaAction.MediaContentAndErrorClick(it)) },
                canAdd = false,
            )
        }
    }
}
