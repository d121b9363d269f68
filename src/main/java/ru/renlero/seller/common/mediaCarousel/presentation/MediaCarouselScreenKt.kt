/*
 * Shows the media carousel from the view state, and composes nothing until media has been loaded.
 * A full-screen pager and a navigation bar sit in one Box. The bar's title follows the page the
 * user swipes to. Back presses and playback failures go out as actions. Pending side effects in
 * the state are passed, with the state, to EffectSwipeableContent.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import player.PostingCache
import ru.renlero.seller.common.mediaCarousel.presentation.widgets.MediaCarousel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.sideEffectQueue
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
fun MediaCarouselScreen(
    state: MediaCarouselViewState,
    postingCache: PostingCache,
    onAction: (MediaCarouselAction) -> Unit
) {
    // The view model sets media and startIndex in one copy, so the first pass that gets past this
    // return already sees the real start index.
    val media = state.media ?: return

    // This is seeded from state.startIndex and then set by onPageChange.
    var currentIndex by remember { mutableStateOf(state.startIndex) }
    Box(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxSize()
            .testTag("media_carousel_screen")
    ) {
        MediaCarousel(
            initialPage = state.startIndex,
            media = media,
            exoPlayerSaver = postingCache,
            onPageChanged = { currentIndex = it },
            onError = { onAction(MediaCarouselAction.PlaybackError) },
        )

        NavigationBarWithOptionalIcon(
            title = stringResource(R.string.media_carousel_title, currentIndex + 1, media.size),
            onBackClick = { onAction(MediaCarouselAction.Back) },
        )
    }

    state.sideEffects.sideEffectQueue<MediaCarouselEffect> {
        EffectSwipeableContent(state, it)
    }
}
