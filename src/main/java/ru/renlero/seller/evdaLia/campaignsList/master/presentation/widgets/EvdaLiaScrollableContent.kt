/*
 * Builds the scrollable campaign screen as one lazy column. The banner carousel always comes
 * first. After it comes either a single empty-state item or the campaign list with search,
 * depending on the view state. Every user action goes out as an EvdaLiaListEvent through the one
 * onAction callback. The list's scroll state and a coroutine scope are created here, and the scope
 * is handed to the list builder.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.evdaLia.bannerCarousel.BannerItem
import ru.renlero.seller.evdaLia.bannerCarousel.CustomBannerCarouselWidget
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewState
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun EvdaLiaScrollableContent(
    modifier: Modifier,
    state: EvdaLiaListViewState,
    onAction: (EvdaLiaListEvent) -> Unit
) {
    // Remembered so the scroll position survives recompositions caused by new view states.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    HitchLazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(top = 16.dp)
    ) {
        item {
            EvdaLiaBannerCarousel(state = state, onAction = onAction)
        }

        // When isEmpty is true, evdaLiaListWithSearch is never called, so the column holds only
        // the carousel and the empty item.
        if (state.isEmpty) {
            item(content = `ComposableSingletons$EvdaLiaScrollableContentKt`.emptyItem)
        } else {
            evdaLiaListWithSearch(
                coroutineScope = scope,
                state = state,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun EvdaLiaBannerCarousel(
    state: EvdaLiaListViewState,
    onAction: (EvdaLiaListEvent) -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))

    // Both handlers are remembered per onAction. Each wraps the clicked BannerItem in its matching
    // event, so the carousel gets stable callbacks.
    val onBannerClick = remember(onAction) {
        { item: BannerItem -> onAction(EvdaLiaListEvent.OnBannerClick(item)) }
    }
    val onRefreshBannerClick = remember(onAction) {
        { item: BannerItem ->
            onAction(EvdaLiaListEvent.OnRefreshBannerClick(item))
        }
    }

    // Shows filteredBannerCarouselState. The content and error slots ignore their third argument
    // and also get onAction. The loading slot takes no handler.
    CustomBannerCarouselWidget(
        state = state.filteredBannerCarouselState,
        { bannerModifier, item, _ -> `ComposableSingletons$EvdaLiaScrollableContentKt`.bannerContent(bannerModifier, item, onAction) },
        `ComposableSingletons$EvdaLiaScrollableContentKt`.bannerLoadingContent,
        { bannerModifier, item, _ -> `ComposableSingletons$EvdaLiaScrollableContentKt`.bannerErrorContent(bannerModifier, item, onAction) },
        modifier = modifier,
        onBannerClick = onBannerClick,
        onRetry = onRefreshBannerClick
    )
}

@Preview
@Composable
private fun EvdaLiaScrollableContentPreview() {
    OzonTheme(content = `ComposableSingletons$EvdaLiaScrollableContentKt`.scrollableContent)
}
