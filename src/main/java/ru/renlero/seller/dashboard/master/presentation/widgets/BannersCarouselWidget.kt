/*
 * Renders the dashboard's promo banner carousel from a ViewState. It shows a spinner while
 * loading, an error card with a retry button on error, and for non-empty content a horizontal
 * pager of banner images with a row of dot indicators. One PagerState, created in
 * BannersCarouselWidget, drives both the pager and the dots. Each BannerPage tracks its own image
 * load state and can report its banner as shown. Every user or page event goes up through the
 * single onAction callback, and all sizes come from the private constants at the end.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.abs
import kotlinx.coroutines.launch
import dashboard.model.PromoBannerVO
import dashboard.model.ViewState
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.master.presentation.ReportDashboardPreviewData
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.LoadState
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * Picks one of three bodies by state, and always places the indicator row under it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannersCarouselWidget(
    promoBannersState: ViewState<List<PromoBannerVO>>,
    selectedBanner: PromoBannerVO? = null,
    onAction: (DashboardEvent) -> Unit,
) {
    // The pager and the indicator row read this same state, so the dots follow the pager. It
    // starts on page 0 and is remembered across recompositions.
    val pagerState = rememberPagerState()
    // A plain local copy of the page; the collector below overwrites it before each report.
    var currentPage = pagerState.currentPage
    val coroutineScope = rememberCoroutineScope()
    // Every non-content state yields an empty list, which also hides the indicators below.
    val bannerItems = if (promoBannersState is ViewState.ContentState) {
        promoBannersState.value
    } else {
        emptyList()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Any other ViewState subtype draws nothing here except the invisible indicator row.
        when (promoBannersState) {
            is ViewState.LoadingState -> {
                BannerLoadingState(Modifier.padding(horizontal = 16.dp))
            }

            is ViewState.ContentState -> {
                // Empty content shows no pager and no visible dots.
                if (bannerItems.isNotEmpty()) {
                    // Keyed on pagerState; the collector runs only while the pager is shown.
                    // snapshotFlow emits the current page first, so the initial page is reported
                    // as a page change too.
                    LaunchedEffect(pagerState) {
                        // A child of the effect's coroutine, so it is cancelled when the effect
                        // leaves composition.
                        launch {
                            snapshotFlow { pagerState.currentPage }
                                .collect { currentPageIndex ->
                                    currentPage = currentPageIndex
                                    onAction(DashboardEvent.OnBannersCarouselChangePage(currentPage))
                                }
                        }
                    }

                    BannersPager(
                        height = carouselHeight,
                        state = pagerState,
                        selectedBanner = selectedBanner,
                        banners = bannerItems,
                        onAction = onAction,
                    )
                }
            }

            is ViewState.Error -> {
                // Retry from this card is sent as DashboardEvent.OnLearningWidgetRetry.
                BannerLoadingError(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    message = promoBannersState.message.asString(),
                    onRefreshClick = { onAction(DashboardEvent.OnLearningWidgetRetry) },
                )
            }

            else -> Unit
        }

        // Alpha 0 only makes the row invisible, so it keeps its 20dp top padding and 8dp dot
        // height. The column's height is therefore the same with one banner as with many.
        HorizontalPagerIndicators(
            modifier = Modifier
                .alpha(if (bannerItems.size > 1) 1f else 0f)
                .padding(top = 20.dp),
            state = pagerState,
        )
    }
}

/**
 * The height is taken as a plain number of dp.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannersPager(
    height: Float,
    state: PagerState,
    selectedBanner: PromoBannerVO? = null,
    banners: List<PromoBannerVO>,
    onAction: (DashboardEvent) -> Unit,
) {
    // Pages are keyed by banner id, so ids should be unique within the list.
    HorizontalPager(
        count = banners.size,
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp),
        state = state,
        key = { banners[it].id },
    ) { page ->
        BannerPage(
            banner = banners[page],
            selectedBanner = selectedBanner,
            onAction = onAction,
        )
    }
}

/**
 * Draws one dot per pager page. The current dot is wider, and during a swipe part of its extra
 * width moves to the neighbour in the swipe direction.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerIndicators(
    modifier: Modifier,
    state: PagerState,
) {
    // toInt truncates toward zero, so an offset of 0.3 gives shift 0 and fraction 0.3. With
    // current page 2 that makes index 2 selected and index 3 next; an offset of -0.3 makes index 1
    // next.
    val pageShift = state.currentPageOffset.toInt()
    val pageFraction = state.currentPageOffset - pageShift
    val selectedIndex = state.currentPage + pageShift
    val nextIndex = if (state.currentPageOffset < 0f) {
        selectedIndex - 1
    } else {
        selectedIndex + 1
    }
    // While swiping, the current dot narrows and the neighbouring one widens
    val selectedWidth = (1f - abs(pageFraction) + 1f) * dotSize.dp
    // For fraction 0.3 the selected dot is (2 - 0.3) × 8 = 13.6dp and the next one (1.3) × 8 =
    // 10.4dp. At rest they are 16dp and 8dp. The two always add up to 24dp, so the row's total
    // width does not change during a swipe.
    val nextWidth = (abs(pageFraction) + 1f) * dotSize.dp
    val pages = state.pageCount
    val spacing = indicatorSpacing.dp

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        repeat(pages) { index ->
            val width = if (index == selectedIndex) {
                selectedWidth
            } else if (index == nextIndex) {
                nextWidth
            } else {
                dotSize.dp
            }
            // Only the selected dot gets the primary colour; the widening neighbour keeps the pale
            // colour.
            val color = if (index == selectedIndex) {
                OzonTheme.colors.ozTextPrimary
            } else {
                OzonTheme.colors.ozBgQuaternary
            }

            Box(
                modifier = Modifier
                    .width(width)
                    .height(dotSize.dp)
                    .clip(RoundedCornerShape(50.dp))
                    .background(color),
            )

            // Spacing goes only between dots. Three pages at rest measure 16 + 8 + 8 + 2 × 3 =
            // 38dp.
            if (index != state.pageCount - 1) {
                rowSpacerWidth(spacing)
            }
        }
    }
}

/**
 * Shows one banner image, with a spinner or an error card drawn over it according to the image's
 * load state.
 */
@Composable
fun BannerPage(
    banner: PromoBannerVO,
    selectedBanner: PromoBannerVO? = null,
    onAction: (DashboardEvent) -> Unit,
) {
    // These values are remembered per page composition and set only from the onState callback or
    // the retry button.
    val isLoading = remember { mutableStateOf(false) }
    val isError = remember { mutableStateOf(false) }
    val loadedBanner = remember { mutableStateOf<PromoBannerVO?>(null) }
    // The retry button bumps this, and the image receives it as retryCounter.
    val refreshIndex = remember { mutableStateOf(0) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        // Clicks are disabled while the error card is up, so a tap there goes to the retry button
        // instead of sending OnBannerClicked.
        AsyncImage(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(contentPadding))
                .background(OzonTheme.colors.ozBgSecondary)
                .clickable(enabled = !isError.value) {
                    onAction(DashboardEvent.OnBannerClicked(banner))
                },
            imageModel = banner.imageUrl,
            contentScale = ContentScale.Crop,
            retryCounter = refreshIndex.value,
            onState = { state ->
                when (state) {
                    is LoadState.Failure -> {
                        // A failure clears loading and raises the error card.
                        isLoading.value = false
                        isError.value = true
                    }

                    is LoadState.Loading -> {
                        // A new load clears any earlier error, so the spinner replaces the error
                        // card.
                        isLoading.value = true
                        isError.value = false
                    }

                    is LoadState.Empty -> {
                        // This branch is the only place that sets loadedBanner, and the shown
                        // event below depends on it.
                        isLoading.value = false
                        isError.value = false
                        loadedBanner.value = banner
                    }
                }
            },
        )

        // Children drawn later in the Box sit on top, so these cards cover the image.
        if (isLoading.value) {
            BannerLoadingState()
        } else if (isError.value) {
            BannerLoadingError(
                message = stringResource(R.string.dashboard_widget_loading_error),
                onRefreshClick = { refreshIndex.value++ },
            )
        } else if (loadedBanner.value != null) {
            // Reports the selected banner once its image has been loaded
            loadedBanner.value?.let {
                // This runs during composition, not in an effect, so each recomposition that
                // reaches this branch reports the banner again.
                if (selectedBanner != null && selectedBanner.id == it.id) {
                    onAction(DashboardEvent.OnBannerShown(it))
                }
            }
        }
    }
}

/**
 * A fixed-height card with a message and a retry button, used by both the widget and each page.
 */
@Composable
fun BannerLoadingError(
    message: String,
    modifier: Modifier = Modifier,
    onRefreshClick: () -> Unit,
) {
    // Its 108dp height matches the pager, so switching from the pager to this card does not change
    // the layout height.
    Column(
        modifier = modifier
            .height(carouselHeight.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(contentPadding))
            .background(OzonTheme.colors.ozBgSecondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyM,
        )

        columnSpacerHeight(16.dp)

        // The button only forwards to onRefreshClick.
        AppButtonNegative(
            text = stringResource(R.string.promo_banners_refresh_button),
            backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
            textColor = OzonTheme.colors.ozTextAction,
            onClick = { onRefreshClick() },
        )
    }
}

/**
 * A spinner centred on a card of the same size and shape as a banner.
 */
@Composable
fun BannerLoadingState(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .height(carouselHeight.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(contentPadding))
            .background(OzonTheme.colors.ozBgSecondary),
    ) {
        val accentColor = OzonTheme.colors.ozAccentPrimary
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = accentColor,
        )
    }
}

/**
 * A shimmer box as tall as the carousel, painted with the brush that Shimmer supplies.
 */
@Composable
private fun BannerShimmerLoadingState() {
    Shimmer { _, brush ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(carouselHeight.dp)
                .background(brush),
        )
    }
}

@Composable
@Preview
private fun BannersCarouselWidgetPreview() {
    // Wraps the preview banners in a content state, so the preview renders the pager branch.
    val state = ViewState.ContentState<List<PromoBannerVO>>(
        value = ReportDashboardPreviewData.imageBanners,
    )
    OzonTheme {
        Column {
            BannersCarouselWidget(
                promoBannersState = state,
                onAction = {},
            )
        }
    }
}

/**
 * This is the gap between dots, in dp.
 */
private const val indicatorSpacing = 3f
/**
 * The base dot size in dp, which also sets the height of the indicator row.
 */
private const val dotSize = 8f
/**
 * The 8dp dot size is also used as the corner radius of the banner, error and loading cards.
 */
private val contentPadding: Dp = dotSize.dp
/**
 * The 108dp height is shared by the pager, the error card, the loading card and the shimmer.
 */
private const val carouselHeight = 108f
