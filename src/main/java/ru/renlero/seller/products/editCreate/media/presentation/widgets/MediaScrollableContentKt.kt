/*
 * Builds the media editing screen as a single lazy column of photo, colour, requirements, video,
 * video cover and rich content blocks, with every vertical drag routed by hand. One scrollable
 * modifier receives each drag delta and sends it to either the outer list or the photos grid,
 * depending on their scroll positions. Queued view state events are consumed in order: a scroll
 * event animates the outer list to its end, and a camera event starts an image capture intent.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import android.content.Intent
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider

import kotlinx.coroutines.launch

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.CameraEvent
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.rememberReorderState
import ru.renlero.uikit.widgets.lazyListSpacerHeight

@Composable
fun MediaScrollableContent(
    viewState: MediaViewState,
    cameraLauncher: ActivityResultLauncher<Intent>?,
    showHeader: Boolean = false,
    onAction: (MediaAction) -> Unit
) {
    val state = rememberLazyListState()
    // Dragging an item in either grid reports only the source and target indices through onAction,
    // once for photos and once for videos.
    val photosReorderableLazyGridState = rememberReorderState { from, to ->
        onAction(MediaAction.OnPhotoItemMoved(from.index, to.index))
    }
    val videosReorderableLazyGridState = rememberReorderState { from, to ->
        onAction(MediaAction.OnVideoItemMoved(from.index, to.index))
    }

    val coroutineScope = rememberCoroutineScope()
    // Read inside the delta router below, so the grid's first visible index is observed through
    // derived state instead of being captured once.
    val inner1FirstVisibleItemIndex = remember {
        derivedStateOf { photosReorderableLazyGridState.gridState.firstVisibleItemIndex }
    }

    // Scroll to the end of the list while only two items are visible and the photos grid is empty
    SideEffect {
        // Runs after every successful recomposition, so this check repeats until its condition
        // stops holding.
        if (state.layoutInfo.visibleItemsInfo.size == 2 && photosReorderableLazyGridState.gridState.layoutInfo.totalItemsCount == 0) {
            coroutineScope.launch { state.scrollToItem(state.layoutInfo.totalItemsCount, 0) }
        }
    }

    // Only the head of the queue is handled, and only when it is CameraEvent.NoOp; the remember
    // key is the queue object itself.
    remember(viewState.scrollSideEffects) { viewState.scrollSideEffects.firstOrNull() }?.let { scrollEvent ->
        if (scrollEvent is CameraEvent.NoOp) {
            // Keying on uuid runs each event once, and the event leaves the queue only after the
            // animation finishes.
            LaunchedEffect(scrollEvent.uuid) {
                state.animateScrollToItem(state.layoutInfo.totalItemsCount, 0)
                viewState.scrollSideEffects.remove(scrollEvent)
            }
        }
    }

    remember(viewState.cameraSideEffects) { viewState.cameraSideEffects.firstOrNull() }?.let { cameraEvent ->
        if (cameraEvent is CameraEvent.OpenCamera) {
            val context = LocalContext.current
            LaunchedEffect(cameraEvent.uuid) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // A null currentPhotoFile skips the camera launch, but the event is still removed
                // from the queue.
                cameraEvent.currentPhotoFile?.let {
                    // The authority is the app's package name plus ".fileprovider", giving the
                    // camera a content URI it may write the photo to.
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", it)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    cameraLauncher?.launch(intent)
                }
                viewState.cameraSideEffects.remove(cameraEvent)
            }
        }
    }

    // Routes each scroll delta either to the outer list or to the photos grid
    val state2 = rememberScrollableState { delta ->
        coroutineScope.launch {
            // Scroll calls pass -delta, so a delta of -30 scrolls 30 pixels forward and a delta of
            // 30 scrolls 30 pixels back.
            if (delta <= 0) {
                // Moving forward, the outer list scrolls until its first visible item is its last
                // item; after that the photos grid takes the motion.
                if (state.firstVisibleItemIndex == state.layoutInfo.totalItemsCount - 1) {
                    photosReorderableLazyGridState.gridState.scrollBy(-delta)
                } else {
                    state.scrollBy(-delta)
                }
            } else {
                // Moving back, the grid scrolls until it reaches its top; after that the outer
                // list moves.
                if (inner1FirstVisibleItemIndex.value == 0 && photosReorderableLazyGridState.gridState.firstVisibleItemIndex == 0) {
                    state.scrollBy(-delta)
                } else {
                    photosReorderableLazyGridState.gridState.scrollBy(-delta)
                }
            }
        }
        // The whole delta is reported as consumed because the actual scroll runs later in a
        // launched coroutine.
        delta
    }
    BoxWithConstraints(Modifier.scrollable(state2, Orientation.Vertical)) {
        // Direct user scrolling is turned off, so the list moves only through the router above;
        // the minimum height is the available height from BoxWithConstraints.
        LazyColumn(
            modifier = Modifier.heightIn(min = maxHeight),
            state = state,
            contentPadding = PaddingValues(vertical = 16.dp),
            userScrollEnabled = false
        ) {
            // The order of these blocks sets the item count and the last index used by the
            // forward-scroll check in the router.
            if (showHeader) item { MediaScrollableContentDisclaimer() }
            photoBlock(viewState, photosReorderableLazyGridState, onAction)
            if (viewState.withColor) {
                lazyListSpacerHeight(dp = 24)
                colorSampleBlock(state = viewState, itemWidth = maxWidth.value, onEvent = onAction)
            }
            requirementsBlock(
                titleRes = R.string.edit_media_photo_requirements_block,
                initialExpanded = false,
                onAction = onAction
            )
            videoBlock(viewState, videosReorderableLazyGridState, onAction)
            lazyListSpacerHeight(dp = 24)
            videoCoversBlock(viewState, maxWidth.value, onAction)
            requirementsBlock(
                titleRes = R.string.edit_media_video_requirements_block,
                initialExpanded = true,
                onAction = onAction
            )
            richContentBlock(viewState, onAction)
        }
    }
}
