/*
 * Renders a swipeable carousel of promo banners from a BannersState: a pager of image pages on
 * success, a message with a refresh button on error, and a spinner while loading.
 * BannersCarouselWidget owns one PagerState. BannersPager scrolls it, and
 * HorizontalPagerIndicators reads its page and offset to size and colour the dots. Each BannerPage
 * tracks its own image load and can retry only that image. Banner taps and list refreshes go up as
 * DashboardAction values through onAction.
 */
@file:OptIn(ExperimentalPagerApi::class)

package ru.renlero.seller_app.dashboard.presentation.widgets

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.abs
import model.BannerItem
import model.BannersState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.seller_app.dashboard.master.presentation.previewBanners
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonS
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.AsyncImageState
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.VerticalSpacer

val IndicatorSpacing: Dp = 3.dp

val IndicatorSize: Dp = 8.dp

/**
 * Card corners reuse the indicator size, so both are 8dp and changing IndicatorSize also reshapes
 * every card.
 */
val CardCornerRadius: Dp = IndicatorSize

/**
 * Shared by the pager, error card, spinner card and shimmer box, so switching states keeps the
 * block the same height.
 */
val BannerHeight: Dp = 108.dp

/**
 * Centred message over a refresh button in a rounded card of banner height, used both when the
 * whole list fails and when one banner image fails.
 */
@Composable
fun BannerLoadingError(
    message: String,
    modifier: Modifier = Modifier,
    onRefreshClick: () -> Unit
) {
    Column(
        modifier = modifier
            .height(BannerHeight)
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(OzonTheme.colors.ozBgSecondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyM
        )
        VerticalSpacer(16.dp)
        AppButtonS(
            text = stringResource(R.string.promo_banners_refresh_button),
            backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
            contentColor = OzonTheme.colors.ozTextAction,
            onClick = { onRefreshClick() }
        )
    }
}

/**
 * Spinner centred in a rounded secondary-background card the same size as a banner.
 */
@Composable
fun BannerLoadingState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(BannerHeight)
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(OzonTheme.colors.ozBgSecondary)
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = OzonTheme.colors.ozAccentPrimary
        )
    }
}

/**
 * Placeholder shaped like a banner card inside Shimmer: full width, banner height, rounded
 * corners.
 */
@Composable
private fun BannerShimmerLoadingState() {
    Shimmer {
        Box(
            Modifier
                .fillMaxWidth()
                .height(BannerHeight)
                .clip(RoundedCornerShape(CardCornerRadius))
        )
    }
}

/**
 * Picks the body from the state and always places the indicator row below it. A Success with an
 * empty list shows no card, and any other state type shows nothing.
 */
@Composable
fun BannersCarouselWidget(state: BannersState<List<BannerItem>>, onAction: (DashboardAction) -> Unit) {
    // Held here so the indicator row reads the same state the pager scrolls.
    val pagerState = rememberPagerState()
    // Non-success states count as no banners, which keeps the indicators hidden while loading or
    // on error.
    val banners: List<BannerItem> = (state as? BannersState.Success)?.data ?: emptyList()
    Column(Modifier.fillMaxWidth()) {
        when (state) {
            is BannersState.Success -> {
                if (banners.isNotEmpty()) {
                    BannersPager(BannerHeight, pagerState, banners, onAction)
                }
            }
            is BannersState.Error -> {
                // This retry reloads the whole banner list through RefreshBanners, unlike the
                // per-image retry inside BannerPage.
                BannerLoadingError(
                    message = state.message.asString(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onRefreshClick = { onAction(DashboardAction.RefreshBanners) }
                )
            }
            is BannersState.Loading -> {
                BannerLoadingState(Modifier.padding(horizontal = 16.dp))
            }
            else -> Unit
        }

        // Indicators are only visible when there is more than one banner
        HorizontalPagerIndicators(
            Modifier
                .alpha(if (banners.size > 1) 1f else 0f)
                .padding(top = 20.dp),
            pagerState
        )
    }
}

/**
 * Fixed-height pager with one page per banner, each drawn by BannerPage for banners[page].
 */
@Composable
fun BannersPager(h: Dp, pagerState: PagerState, banners: List<BannerItem>, onAction: (DashboardAction) -> Unit) {
    HorizontalPager(
        count = banners.size,
        modifier = Modifier
            .fillMaxWidth()
            .height(h),
        state = pagerState
    ) { page ->
        BannerPage(banners[page], onAction)
    }
}

/**
 * Draws one pill per pager page, centred, with the current one wider and darker. Extra width moves
 * toward the neighbour being dragged to, so the wide pill slides.
 */
@Composable
fun HorizontalPagerIndicators(modifier: Modifier, pagerState: PagerState) {
    // Scale in indicator sizes, so a resting current pill is two sizes wide and a resting
    // neighbour one.
    val indicatorsCount = 1f
    val page = pagerState.currentPageOffset
    // toInt truncates toward zero, so any whole-page part shifts the current index and pageOffset
    // keeps the signed fraction: 1.3 gives curPage 1 and pageOffset about 0.3.
    val curPage = page.toInt()
    val pageOffset = page - curPage
    val currentPage = pagerState.currentPage + curPage
    // A negative offset targets the previous page, otherwise the next. At offset zero the next
    // page is chosen, but its width of (0 + 1) x 8dp equals a plain dot.
    val nextPage = if (pagerState.currentPageOffset < 0f) currentPage - 1 else currentPage + 1
    // The current indicator shrinks and the next one grows while the pager is scrolled
    val currentIndicatorWidth = (indicatorsCount - abs(pageOffset) + indicatorsCount) * IndicatorSize
    // With offset 0.25 the current pill is (2 - 0.25) x 8 = 14dp and the next is 1.25 x 8 = 10dp,
    // so together they always take 24dp.
    val nextIndicatorWidth = (abs(pageOffset) + indicatorsCount) * IndicatorSize
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        for (index in 0 until pagerState.pageCount) {
            val width = if (index == currentPage) {
                currentIndicatorWidth
            } else if (index == nextPage) {
                nextIndicatorWidth
            } else {
                IndicatorSize
            }
            // Colour does not blend with the offset and jumps only when currentPage changes.
            val indicatorColor = if (index == currentPage) {
                OzonTheme.colors.ozTextPrimary
            } else {
                OzonTheme.colors.ozBgQuaternary
            }
            // RoundedCornerShape(50) means 50 percent corners, so each indicator is a pill with
            // round ends. Only the width varies, and the height stays one IndicatorSize.
            Box(
                Modifier
                    .width(width)
                    .height(IndicatorSize)
                    .clip(RoundedCornerShape(50))
                    .background(indicatorColor)
            )
            // Spacing goes only between pills, so the row stays centred.
            if (index != pagerState.pageCount - 1) {
                HorizontalSpacer(IndicatorSpacing)
            }
        }
    }
}

/**
 * Shows one banner image and overlays a spinner or error card, driven by the load states
 * AsyncImage reports to onState.
 */
@Composable
fun BannerPage(item: BannerItem, onAction: (DashboardAction) -> Unit) {
    val isLoading = remember { mutableStateOf(false) }
    val isError = remember { mutableStateOf(false) }
    // Used only as the AsyncImage key, so each retry hands AsyncImage a new key value for the same
    // url.
    val errorRetryCount = remember { mutableStateOf(0) }
    Box(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // Taps send BannerClick only while isError is false, so a failed banner cannot be opened.
        AsyncImage(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(OzonTheme.colors.ozBgSecondary)
                .clickable(enabled = !isError.value) { onAction(DashboardAction.BannerClick(item)) },
            url = item.imageUrl,
            contentScale = ContentScale.Crop,
            key = errorRetryCount.value,
            onState = { state ->
                when (state) {
                    is AsyncImageState.Error -> {
                        // Each branch sets both flags, so they are never true together, and
                        // Success clears both so no overlay is drawn.
                        isLoading.value = false
                        isError.value = true
                    }
                    is AsyncImageState.Loading -> {
                        isLoading.value = true
                        isError.value = false
                    }
                    is AsyncImageState.Success -> {
                        isLoading.value = false
                        isError.value = false
                    }
                }
            }
        )
        // The overlays come after the image in the Box, so they draw on top of it in the same
        // padded area, and loading is checked before error.
        if (isLoading.value) {
            BannerLoadingState()
        } else if (isError.value) {
            // This retry only bumps this page's key counter and does not reload the banner list.
            BannerLoadingError(
                message = stringResource(R.string.promo_banners_loading_error),
                onRefreshClick = { errorRetryCount.value = errorRetryCount.value + 1 }
            )
        }
    }
}

/**
 * Shows the widget with previewBanners in the Success state inside OzonTheme.
 */
@Composable
private fun BannersCarouselWidgetPreview() {
    val state = BannersState.Success(previewBanners)
    OzonTheme {
        Column {
            BannersCarouselWidget(state, onAction = {})
        }
    }
}
