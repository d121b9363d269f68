/*
 * Lays out banners in a horizontal pager with one page per banner. Each page goes to the loading,
 * error or content renderer the caller supplies, picked by that banner's state. The caller's click
 * and retry callbacks pass through unchanged, and only content pages are made clickable.
 */
package ru.renlero.seller.evdaLia.bannerCarousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CustomBannerCarouselWidget(
	state: BannerCarouselState,
	bannerContent: @Composable (Modifier, BannerItem, ((BannerItem) -> Unit)?) -> Unit,
	bannerLoading: @Composable (Modifier, BannerItem) -> Unit,
	bannerError: @Composable (Modifier, BannerItem, ((BannerItem) -> Unit)?) -> Unit,
	modifier: Modifier = Modifier,
	pagerModifier: Modifier = Modifier,
	onBannerClick: ((BannerItem) -> Unit)? = null,
	onRetry: ((BannerItem) -> Unit)? = null,
) {
	val banners = state.banners
	// An empty list draws nothing, so the pager is never built with zero pages.
	if (banners.isEmpty()) return

	// The remembered pager state keeps the current page across recompositions while the list is
	// non-empty.
	val pagerState = rememberPagerState()

	HorizontalPager(
		count = banners.size,
		modifier = pagerModifier.fillMaxSize(),
		state = pagerState,
		itemSpacing = 8.dp,
		contentPadding = PaddingValues(horizontal = 16.dp),
	) { currentPage ->
		BannerPage(
			modifier = modifier,
			banner = banners[currentPage],
			bannerContent = bannerContent,
			bannerLoading = bannerLoading,
			bannerError = bannerError,
			onBannerClick = onBannerClick,
			onRetry = onRetry,
		)
	}
}

@Composable
private fun BannerPage(
	modifier: Modifier,
	banner: BannerItem,
	bannerContent: @Composable (Modifier, BannerItem, ((BannerItem) -> Unit)?) -> Unit,
	bannerLoading: @Composable (Modifier, BannerItem) -> Unit,
	bannerError: @Composable (Modifier, BannerItem, ((BannerItem) -> Unit)?) -> Unit,
	onBannerClick: ((BannerItem) -> Unit)?,
	onRetry: ((BannerItem) -> Unit)?,
) {
	// Error pages get onRetry but no click handler, and loading pages get neither callback.
	when (banner.bannerContentState) {
		BannerContentState.LOADING -> bannerLoading(modifier, banner)
		BannerContentState.ERROR -> bannerError(modifier, banner, onRetry)
		// The click is attached here rather than by the renderer. With a null onBannerClick the
		// page still takes taps, but nothing happens.
		BannerContentState.CONTENT -> bannerContent(
			modifier.clickable(onClick = { onBannerClick?.invoke(banner) }),
			banner,
			onRetry
		)
	}
}
