/*
 * Shows a list of photo and video attachments as a vertical, snapping list in which each
 * attachment is one page. The first visible index of the list state serves as the current page.
 * That page is reported through onPageChanged and passed to every video item. Once composed, the
 * list scrolls to initialPage.
 */
package ru.renlero.seller.common.mediaCarousel.presentation.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import player.PostingCache
import media.MediaAttachment

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaCarousel(
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    media: List<MediaAttachment>,
    exoPlayerSaver: PostingCache,
    onPageChanged: (Int) -> Unit,
    onError: () -> Unit,
) {
    // With no attachments nothing is composed, so neither effect below runs and onPageChanged is
    // never called.
    if (media.isEmpty()) return
    val rowState = rememberLazyListState()

    // derivedStateOf makes readers recompose only when the first visible index changes, not on
    // every pixel of scrolling.
    val currentPage by
        remember {
            derivedStateOf { rowState.firstVisibleItemIndex }
        }

    LaunchedEffect(initialPage) { rowState.scrollToItem(initialPage) }

    // This also fires on first composition: with initialPage 3, onPageChanged(0) runs first, then
    // onPageChanged(3) once the scroll above moves the list.
    LaunchedEffect(currentPage) { onPageChanged(currentPage) }

    LazyColumn(
        modifier =
        modifier
            .fillMaxSize()
            .testTag("media_carousel_row"),
        state = rowState,
        flingBehavior = rememberSnapFlingBehavior(rowState),
    ) {
        // Each video item gets its own index, the current page, the shared exoPlayerSaver and
        // onError. Photos get only a test tag built from their index.
        itemsIndexed(media) { index, mediaItem ->
            when (mediaItem) {
                is MediaAttachment.PHOTO ->
                    PhotoItem(
                        mediaItem = mediaItem,
                        testTag = "listItem_$index",
                    )
                is MediaAttachment.VIDEO ->
                    VideoItem(
                        mediaItem = mediaItem,
                        index = index,
                        currentPage = currentPage,
                        exoPlayerSaver = exoPlayerSaver,
                        onError = onError,
                    )
            }
        }
    }
}
