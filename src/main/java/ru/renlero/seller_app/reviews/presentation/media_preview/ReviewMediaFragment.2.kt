/*
 * Shows a review's photos and videos full screen. ReviewMediaScreen draws an app bar, a vertical
 * pager over the review's media and an error popup. ReviewMediaSection builds the page list and
 * hands it to MediaVerticalPager. The pager opens on the item whose url matches the selected id
 * and keeps the settled page in remembered state, which it passes to each video item. Back clicks
 * and video actions all go up through the one onAction callback.
 */
package ru.renlero.seller_app.reviews.presentation.media_preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.AppBar
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.reviews.presentation.ReviewErrorState
import ru.renlero.seller_app.reviews.presentation.detail.ReviewDetail2
import ru.renlero.seller_app.reviews.presentation.detail.ReviewMedia
import ru.renlero.seller_app.reviews.presentation.widgets.VideoItem
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

@Composable
internal  fun ReviewMediaSection(
    detail: ReviewDetail2?,
    selectedMediaId: String,
    onAction: (ReviewMediaAction) -> Unit,
) {
    // Nothing is drawn while the detail is null or no media id is selected, so the pager is never
    // built without a target.
    if (detail != null && selectedMediaId.isNotEmpty()) {
        // Images come before videos, so a video's page index is offset by the image count; for
        // example, 3 images and 2 videos give 5 pages, with the videos on pages 3 and 4.
        val media = detail.images + detail.videos
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                MediaVerticalPager(media, selectedMediaId, onAction)
            }
        }
    }
}

@Composable
fun showErrorPopup(errorState: ReviewErrorState, modifier: Modifier = Modifier) {
    // An empty message means there is no error, so the popup container is not composed at all, not
    // even in its hidden state.
    if (errorState.message.isEmpty()) {
        return
    }

    val popupState = if (errorState.isShown) {
        PopupState.SHOWN
    } else {
        PopupState.HIDDEN
    }

    SwipeablePopupContainer(
        state = popupState,
        modifier = modifier,
        content = {
            Disclaimer(
                modifier = modifier,
                type = DisclaimerType.NEGATIVE,
                title = errorState.message,
            )
        })
}

@Composable
fun MediaVerticalPager(
    media: List<ReviewMedia>,
    selectedMediaId: String,
    onAction: (ReviewMediaAction) -> Unit
) {

    // The selected id is matched against each item's url. An id with no match falls back to page
    // 0; a match at index 2 gives an initialIndex of 2.
    val initialIndex = media.indexOfFirst { it.url == selectedMediaId }.let { if (it == -1) 0 else it }
    // remember keeps the first initialIndex. Later changes to media or selectedMediaId do not
    // reset this state, isInitialPage or the pager state.
    val selectedPage = remember { mutableStateOf(initialIndex) }
    val isInitialPage = remember { mutableStateOf(true) }
    val pagerState = rememberPagerState(initialIndex)
    // This collector is launched from an effect keyed on the pager state, so it starts once rather
    // than on every recomposition.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                // The first page below the initial index is skipped once
                if (isInitialPage.value && page < initialIndex) {
                    // The flag is cleared only on this branch. With initialIndex 2, emissions of 2
                    // and then 1 leave selectedPage at 2 and clear the flag; a later emission of 0
                    // sets it to 0. If no page below 2 is ever emitted, the flag stays set until
                    // one is.
                    isInitialPage.value = false
                } else {
                    selectedPage.value = page
                }
            }
    }

    // The page count follows media.size, so media[page] stays in range for every page the pager
    // asks for.
    VerticalPager(
        count = media.size,
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSemanticColors.current.background)
    ) { page ->
        val mediaItem = media[page]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when (mediaItem) {
                is ReviewDetail2.ImageMedia -> {
                    AsyncImage(
                        modifier = Modifier.fillMaxSize(),
                        url = mediaItem.url,
                        contentScale = ContentScale.Fit,
                        placeholderResId = R.drawable.drawable_review_media_placeholder,
                    )
                }
                is ReviewDetail2.VideoMedia -> {
                    // The video item gets the tracked selected page, its own page index, the last
                    // valid index and the shared pager state, so each video can relate itself to
                    // the page in view.
                    VideoItem(
                        context = LocalContext.current,
                        videoItem = mediaItem,
                        selectedPage.value,
                        page,
                        media.size - 1,
                        pagerState,
                        onAction = onAction
                    )
                }
                else ->{}
            }
        }
    }
}

@Composable
internal fun ReviewMediaScreen(details: ReviewMediaState?, onAction: (ReviewMediaAction) -> Unit) {
    if (details != null) {
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title text is empty, and back navigation is reported only as
            // ReviewMediaAction.BackClick.
            AppBar(
                backgroundColor = OzonTheme.colors.background,
                titleText = "",
                titleColor = OzonTheme.colors.textPrimary,
                elevation = 0.dp,
                titleStyle = OzonTheme.typography.title.copy(OzonTheme.colors.background),
                navigationClick = {
                    onAction(ReviewMediaAction.BackClick)
                },
            )
            ReviewMediaSection(details.detail, details.selectedMediaId, onAction)

        }
        // The same full-width modifier goes to both the popup container and the disclaimer inside
        // it.
        val modifier: Modifier = Modifier.fillMaxWidth()
        // The popup is composed after the column rather than inside it, so it does not take space
        // in the app bar and pager layout.
        showErrorPopup(details.errorState, modifier)
    }
}
