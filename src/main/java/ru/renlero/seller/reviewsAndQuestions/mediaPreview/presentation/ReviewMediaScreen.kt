/*
 * Shows a review's photos and videos full screen, paged vertically, and opens on the item whose
 * URL matches the selected one. ReviewMediaScreen draws nothing until a state exists. It then puts
 * a back bar above Content and shows a disclaimer fed by the state's side effects. Content joins
 * photos and videos into one list for VerticalPager. VerticalPager keeps a remembered page index
 * in step with the pager's current page and passes it to each video page.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.review3.MediaItem
import app.review3.ReviewDetailItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.ReviewsAndQuestionsDisclaimer
import ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.widgets.VideoItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBack

@ExperimentalPagerApi
@Composable
fun ReviewMediaScreen(
    state: ReviewMediaViewState?,
    onAction: (ReviewMediaAction) -> Unit
) {
    if (state != null) {
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary)
                .fillMaxSize()
        ) {
            // Back only sends Close; the screen does no navigation of its own.
            NavigationBarWithBack {
                onAction(ReviewMediaAction.Close)
            }

            Content(
                reviewDetail = state.reviewDetail,
                selectedMediaUrl = state.selectedMediaUrl,
                onAction = onAction
            )
        }

        // It sits outside the Column, so it is laid out apart from the page content; its callback
        // does nothing.
        ReviewsAndQuestionsDisclaimer(state.sideEffects) {}
    }
}

@ExperimentalPagerApi
@Composable
private fun Content(
    reviewDetail: ReviewDetailItem?,
    selectedMediaUrl: String,
    onAction: (ReviewMediaAction) -> Unit,
) {
    // With no review or no selected URL, only the back bar is shown.
    if (reviewDetail == null || selectedMediaUrl.isEmpty()) {
        return
    }

    // Photos come first, so video pages are shifted by the photo count; for example, 3 photos and
    // 2 videos put the videos on pages 3 and 4.
    val mediaList = reviewDetail.photos + reviewDetail.videos

    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalPager(
                mediaList = mediaList,
                selectedMediaUrl = selectedMediaUrl,
                onAction = onAction
            )
        }
    }
}

@SuppressLint("CoroutineCreationDuringComposition")
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun VerticalPager(
    mediaList: List<MediaItem>,
    selectedMediaUrl: String,
    onAction: (ReviewMediaAction) -> Unit,
) {
    // Add index for pagerState in order to scroll to it
    val index = Ref.IntRef().apply {
        // This is recomputed on each recomposition, and a URL with no match falls back to page 0;
        // for example, a URL matching the third item gives 2.
        mediaList.indexOfFirst { it.url == selectedMediaUrl }.also { position ->
            this.element = if (position != -1) position else 0
        }
    }

    // remember keeps only the first index, so a later selectedMediaUrl does not reset the tracked
    // page.
    val pageIndex = remember { mutableStateOf(index.element) }

    // In order to ignore first wrong pageIndex
    val isFirstRun = remember { mutableStateOf(true) }

    // initialPage is used only when the pager state is first created.
    val pagerState = rememberPagerState(initialPage = index.element)

    // Track scroll page index
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect(object : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // While isFirstRun is true, a page below the start index is dropped once and the
                // flag is cleared; for example, with start index 3 a first value of 0 is ignored.
                // The flag is cleared only here, so pageIndex keeps the start page until then.
                if (isFirstRun.value && value < index.element) {
                    isFirstRun.value = false
                } else {
                    pageIndex.value = value
                }
            }
        })
    }

    VerticalPager(
        count = mediaList.size,
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = OzonTheme.spaces.m)
    ) { page ->
        Column {
            // Items that are neither Photo nor Video leave the page empty.
            when (val item = mediaList[page]) {
                is ReviewDetailItem.Photo -> {
                    AsyncImageBasic(
                        modifier = Modifier.fillMaxSize(),
                        model = item.url,
                        contentScale = ContentScale.Fit,
                        placeholder = R.drawable.drawable_review_media_placeholder
                    )
                }
                is ReviewDetailItem.Video -> {
                    // A video gets both its own page and the tracked selected page, so it can tell
                    // whether it is the current one.
                    VideoItem(
                        context = OzonTheme.context,
                        media = item,
                        page = page,
                        selectedPage = pageIndex.value,
                        pageCount = mediaList.size,
                        pagerState = pagerState,
                        onAction = onAction
                    )
                }
                else -> Unit
            }
        }
    }
}
