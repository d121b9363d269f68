/*
 * Renders one promo tab as an empty message, a network-error screen, a generic error screen or a
 * paged list, picked from the flags in info.state, all inside a swipe-to-refresh container. Every
 * user intent goes up through onAction and carries the tab's tag, so one handler can serve all
 * tabs. A scroll-to-top flag in the state resets the shared list position. The list asks for the
 * next page as it nears its end, and decorated active promos get a gradient chosen from their id.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ru.renlero.seller.promos.list.presentation.widgets.AngledGradientBrush
import kotlinx.coroutines.launch
import app.promo2.PromoItem
import app.promo2.PromoTab
import pagination.PaginationItem
import ru.renlero.seller.promos.list.presentation.PromoListAction
import ru.renlero.seller.promos.list.presentation.model.TabTag
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.disableMultitouch
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.common.util.testTagsAsResourceId
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.OldDisclaimer

/**
 * isRefreshing drives only the list's hitch indicator, while the pull gesture itself is gated by
 * the state's own loading and refreshing flags.
 */
@Composable
fun PromosTab(
    info: PromoTab,
    isRefreshing: Boolean,
    onAction: (PromoListAction) -> Unit
) {
    val scope = rememberCoroutineScope()
    // This list state is shared by the scroll-to-top effect and HitchLazyColumn, so resetting it
    // moves the visible list.
    val listState = rememberLazyListState()

    // The effect is keyed on the flag's value, so it reruns only when the flag changes; a flag
    // that stays true does not scroll again on later recompositions.
    LaunchedEffect(info.state.shouldScrollListToTop) {
        if (info.state.shouldScrollListToTop) {
            // scrollToItem is a suspending call, so it runs in a coroutine; position 0 is the top
            // spacer item, not the first promo.
            scope.launch { listState.scrollToItem(0, 0) }
        }
    }
    // The same state object goes to both the refresh container and HitchLazyColumn, so both see
    // one pull position.
    val swipeRefreshState = rememberSwipeRefreshState(false)

    // Swiping is disabled while loading or refreshing, so onRefresh cannot fire a second request
    // during one that is already running.
    SwipeRefreshWidget(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgPrimary)
            .fillMaxSize(),
        isRefreshing = false,
        swipeEnabled = !info.state.isLoading && !info.state.isRefreshing,
        onRefresh = { onAction(PromoListAction.OnRefresh(info.tag)) },
        state = swipeRefreshState
    ) {
        // Branches are checked in order: if isEmpty and an error flag are both true, the empty
        // message wins.
        when {
            info.state.isEmpty -> {
                // This when has no else, so it compiles only while these three branches cover
                // every TabTag.
                val text = when (info.tag) {
                    TabTag.TAG_AVAILABLE -> R.string.promos_available_empty_title
                    TabTag.TAG_PARTICIPATING -> R.string.promos_participating_empty_title
                    TabTag.TAG_ENDED -> R.string.promos_ended_empty_title
                }
                ErrorMessageContent(
                    title = stringResource(id = text),
                    image = painterResource(
                        id = R.drawable.errors
                    ),
                    background = OzonTheme.colors.ozBgPrimary,
                )
            }

            // Its retry button sends the same OnRefresh action as pull-to-refresh.
            info.state.isNetworkError -> {
                ErrorMessageWithAction(
                    titleId = R.string.promos_network_error_title,
                    imageId = R.drawable.errors,
                    textRes = R.string.promos_network_error_text,
                    buttonTextRes = R.string.error_refresh_label,
                    onButtonClick = { onAction(PromoListAction.OnRefresh(info.tag)) },
                )
            }

            // The generic error reuses the network-error caption and offers the same refresh
            // action.
            info.state.isError -> {
                ErrorMessageContent(
                    title = stringResource(id = R.string.error_load_data),
                    image = painterResource(
                        id = R.drawable.errors
                    ),
                    caption = stringResource(id = R.string.promos_network_error_text),
                    background = OzonTheme.colors.ozBgPrimary,
                    buttonText = stringResource(R.string.error_refresh_label),
                    onButtonClick = { onAction(PromoListAction.OnRefresh(info.tag)) }
                )
            }

            else -> {
                val tag = info.tag
                HitchLazyColumn(
                    modifier = Modifier
                        .testTag("promos_list_widget")
                        .testTagsAsResourceId()
                        .fillMaxSize()
                        .disableMultitouch(),
                    state = listState,
                    swipeRefreshState = swipeRefreshState,
                    hitchEnabled = isRefreshing,
                ) {
                    // The spacer is its own list item, so list positions run one ahead of the
                    // indices in items.
                    item { Spacer(Modifier.height(8.dp)) }
                    val items = info.state.paginationState.items
                    // Keys must be unique across the whole list, and contentType lets the list
                    // reuse compositions only between rows of the same kind.
                    itemsIndexed(
                        items,
                        key = { _, it -> it.key },
                        contentType = { _, it ->
                            when (it) {
                                is PaginationItem.ErrorItem<*> -> ContentType.Error
                                is PaginationItem.Item<*> -> ContentType.Item
                                is PaginationItem.LoadingItem<*> -> ContentType.Loading
                            }
                        }
                    ) { index, it ->
                        val skeletonShimmerColorsSet = listOf(
                            ShimmerGradientPalettes.blueGradientColors,
                            ShimmerGradientPalettes.deepBlueGradientColors,
                            ShimmerGradientPalettes.greenGradientColors,
                            ShimmerGradientPalettes.yellowGradientColors,
                            ShimmerGradientPalettes.orangeGradientColors,
                            ShimmerGradientPalettes.magentaGradientColors,
                            ShimmerGradientPalettes.redGradientColors
                        )
                        // Request the next page when the list gets close to its end
                        if (index == items.size - 5) {
                            // With 20 items this fires when index 15 is composed. With fewer than
                            // 5 items the threshold is negative and never matches, so this trigger
                            // does not load more. The effect runs again whenever that row
                            // re-enters composition, so the handler is expected to decide whether
                            // a load is really needed.
                            LaunchedEffect(index) {
                                onAction(PromoListAction.LoadMoreIfNeeded(tag, index))
                            }
                        }
                        // Each pagination row kind maps to one widget: a skeleton, a retry
                        // disclaimer or the promo card.
                        when (it) {
                            is PaginationItem.LoadingItem<*> -> PromoLoadingItem()
                            is PaginationItem.ErrorItem<*> -> {
                                // The footer's retry sends ListErrorFooterClicked, not OnRefresh,
                                // so only the failed page is retried, not the whole tab.
                                OldDisclaimer(
                                    type = DisclaimerType.NEGATIVE,
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .fillMaxWidth(),
                                    text = it.localize(),
                                    buttonText = stringResource(R.string.error_refresh_label),
                                    buttonAction = { onAction(PromoListAction.ListErrorFooterClicked(tag)) },
                                )
                            }

                            is PaginationItem.Item<PromoItem> -> {
                                val promo = it.value
                                // floorMod keeps the palette index in 0 to 6 even for negative
                                // ids, for example id 10 gives 3 and id -3 gives 4, so a given
                                // promo always gets the same palette.
                                val skeletonColors =
                                    ShimmerGradientPalettes.zipColorsWithStops(skeletonShimmerColorsSet[
                                        Math.floorMod(
                                            promo.id,
                                            skeletonShimmerColorsSet.size
                                        )
                                    ])

                                PromoItemWidget(
                                    onItemClicked = { onAction(PromoListAction.PromoItemClicked(isMember = promo.isParticipated, id = promo.id)) },
                                    shape = if (!promo.decorationUrl.isNullOrBlank() && !promo.isEnded) {
                                        AngledGradientBrush(
                                            *skeletonColors
                                        )
                                    } else {
                                        null
                                    },
                                    item = promo
                                )
                            }
                        }
                    }
                    // The bottom spacer follows the last pagination row, including a loading or
                    // error footer.
                    item { Spacer(Modifier.height(8.dp)) }
                }
            }
        }
    }
}
