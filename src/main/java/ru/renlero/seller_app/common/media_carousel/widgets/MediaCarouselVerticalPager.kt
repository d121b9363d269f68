/*
 * Shows a list of media items in a full-screen vertical pager that opens on the item whose URL
 * matches the selected one, rendering photos with loading and error overlays and videos in an
 * embedded YouTube player view. A single effect watches the pager's current page, reports it to
 * the caller as a one-based number and, on photo pages, pauses whatever player controller the
 * shared holder contains. That holder starts empty and is passed to each video page's player
 * listener, so pausing does nothing until it holds a controller.
 */
package ru.renlero.seller_app.common.media_carousel.widgets

import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import media.MediaItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.media_carousel.data.MediaItemType
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.AsyncImageState
import youtube.YouTubePlayerController

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun MediaCarouselVerticalPager(
    media: List<MediaItem>,
    selectedMediaUrl: String,
    onPageChanged: (index: Int) -> Unit,
    onYouTubeInit: (view: YouTubePlayerView) -> Unit,
) {
    // indexOfFirst gives -1 when no URL matches, so the coercion falls back to the first page;
    // with three items and no match, initialPage is 0.
    val initialPage = media.indexOfFirst { it.url == selectedMediaUrl }
        .coerceAtLeast(minimumValue = 0)

    val pagerState = rememberPagerState(initialPage = initialPage)
    // Lets the collector drop one early page report below the starting page; once cleared it is
    // never set back to true.
    val isInitialPage = remember { mutableStateOf(value = true) }
    // Holder shared between the page-change effect, which only reads it to pause, and every video
    // page's listener; it stays null until something assigns a controller.
    val youTubePlayerController = remember { mutableStateOf<YouTubePlayerController?>(value = null) }

    // The effect below is keyed only on pagerState and is not restarted on recomposition, so these
    // wrappers let it call the newest callback and index into the newest list.
    val currentOnPageChanged = rememberUpdatedState(onPageChanged)
    val currentMedia = rememberUpdatedState(media)

    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page and then each distinct change of it.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (isInitialPage.value && page < initialPage) {
                isInitialPage.value = false
            } else {
                // Pages are reported one-based, so page 0 reaches the caller as 1.
                currentOnPageChanged.value(page + 1)
                // Reads the list through the updated state, so the page index is checked against
                // the latest media rather than the list captured at launch.
                if (currentMedia.value[page].type == MediaItemType.PHOTO) {
                    youTubePlayerController.value?.pause()
                }
            }
        }
    }

    VerticalPager(
        modifier = Modifier
            .padding(top = 48.dp)
            .fillMaxSize()
            .background(color = LocalOzonSemanticColors.current.surface),
        count = media.size,
        state = pagerState
    ) { page ->
        Column {
            // Each page keeps its own remembered loading and error flags, so one photo's state
            // does not leak into another page.
            val mediaItem = media[page]
            when (mediaItem.type) {
                MediaItemType.PHOTO -> {
                    val isLoading = remember { mutableStateOf(value = true) }
                    val isError = remember { mutableStateOf(value = false) }
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        AsyncImage(
                            model = mediaItem.url,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(vertical = 16.dp),
                            contentScale = ContentScale.Fit,
                            onState = { state ->
                                when (state) {
                                    is AsyncImageState.Loading -> {
                                        // Every loading report clears an earlier error before the
                                        // spinner is shown.
                                        isLoading.value = true
                                        isError.value = false
                                    }

                                    is AsyncImageState.Success -> {
                                        isLoading.value = false
                                        isError.value = false
                                    }

                                    is AsyncImageState.Error -> {
                                        isLoading.value = false
                                        isError.value = true
                                    }

                                    else -> Unit
                                }
                            }
                        )
                        // Loading is checked first, so the spinner wins if both flags were ever
                        // true; when neither is set nothing is drawn over the image.
                        when {
                            isLoading.value -> {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = LocalOzonSemanticColors.current.accent
                                )
                            }

                            isError.value -> {
                                Column(
                                    modifier = Modifier.align(Alignment.Center)
                                ) {
                                    Image(
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        painter = painterResource(id = R.drawable.errors),
                                        contentDescription = null
                                    )
                                    Text(
                                        modifier = Modifier.padding(top = 24.dp),
                                        text = stringResource(id = R.string.error_reload_failed_message),
                                        color = OzonTheme.colors.textSecondary,
                                        style = OzonTheme.typography.body
                                    )
                                }
                            }
                        }
                    }
                }

                MediaItemType.VIDEO -> {
                    AndroidView(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 16.dp),
                        factory = { context ->
                            YouTubePlayerView(context).also {
                                // Both dimensions wrap the player's content, while the surrounding
                                // modifier fills the page.
                                it.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                it.addYouTubePlayerListener(
                                    MediaYouTubePlayerListener(
                                        mediaItem = mediaItem,
                                        youTubePlayerController = youTubePlayerController
                                    )
                                )
                                // Passes the new view back to the caller after its listener is
                                // attached.
                                onYouTubeInit(it)
                            }
                        }
                    )
                }

                else -> Unit
            }
        }
    }
}
