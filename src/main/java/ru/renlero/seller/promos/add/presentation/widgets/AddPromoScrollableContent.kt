/*
 * Renders the list of candidate products that can be added to a promo, inside a pull-to-refresh
 * container. All data comes from the passed view state, and each user gesture is sent back as an
 * AddPromoListAction through onAction, so the composable holds no state of its own beyond
 * remembered interaction sources. When the paginated list is empty and no refresh is running, a
 * centered empty-state message is shown instead of the list. Otherwise a lazy column shows a
 * header label, then one row per pagination item, which may be a shimmer, an error disclaimer or a
 * candidate row.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pagination.PaginationItem
import ru.renlero.seller.promos.add.presentation.AddPromoListAction
import ru.renlero.seller.promos.add.presentation.AddPromoListViewState
import ru.renlero.seller.promos.add.presentation.model.PromoCandidatesParameters
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.seller_app.core.ui.compose.widget.promos.PromoProductsShimmer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.OldDisclaimer

/**
 * Pagination-driven screen body: paddings go onto the list only, and candidatesParameters feeds
 * only the empty-state caption, while candidate rows read state.promoCandidatesParameters.
 */
@Composable
internal fun AddPromoScrollableContent(
    state: AddPromoListViewState,
    candidatesParameters: PromoCandidatesParameters,
    paddings: PaddingValues,
    onAction: (action: AddPromoListAction) -> Unit,
) {
    // Captured once per composition so the page-trigger index and the separator check below
    // compare against the same list that itemsIndexed iterates.
    val candidates = state.paginationState.items

    // The pull gesture dispatches OnRetryClicked, whereas the inline error row below dispatches
    // OnRefresh, so the two paths reach the caller as distinct actions.
    SwipeRefreshWidget(
        modifier = Modifier.fillMaxSize(),
        // Pull-to-refresh is off while the first load runs.
        swipeEnabled = !state.isLoading,
        isRefreshing = state.isRefreshing,
        onRefresh = { onAction(AddPromoListAction.OnRetryClicked) },
    ) {
        // The empty state appears only when there are no candidates and no refresh in progress.
        // Otherwise the list is shown, even if it is empty.
        if (
            state.paginationState.items.isEmpty() &&
            state.isRefreshing.not()
        ) {
            // verticalScroll gives this otherwise static column a scroll container, so the
            // surrounding pull-to-refresh widget still has scrollable content to act on when the
            // list is empty.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(OzonTheme.colors.ozBgSecondary)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
            ) {
                // The caption string takes the promo title as its format argument.
                ErrorMessageContent(
                    title = stringResource(id = R.string.promos_add_candidate_all_products_added),
                    caption = stringResource(
                        id = R.string.promos_add_candidate_all_products_added_description,
                        candidatesParameters.promoTitle
                    ),
                    image = painterResource(id = R.drawable.ic_empty_products),
                )
            }
        } else {
            // background comes before padding in the chain, so the secondary color also fills the
            // padded area taken from paddings.
            HitchLazyColumn(
                modifier = Modifier
                    .background(
                        color = OzonTheme.colors.ozBgSecondary,
                        shape = RectangleShape,
                    )
                    .fillMaxHeight()
                    .padding(paddings),
            ) {
                // A single header item that always comes first, ahead of every pagination row.
                item {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(
                                id = if (state.selectedItemsIds.isNotEmpty()) {
                                    R.string.promos_add_candidate_deselect_all
                                } else {
                                    R.string.promos_add_candidate_select_all
                                }
                            ),
                            color = OzonTheme.colors.ozAccentPrimary,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(horizontal = 16.dp, vertical = 10.dp)
                                // Clickable without a ripple indication
                                .composed {
                                    // clickable is wrapped in composed because remember may only
                                    // be called from a composition, and the remembered
                                    // MutableInteractionSource keeps the same instance across
                                    // recompositions.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        enabled = true,
                                        onClick = { onAction(AddPromoListAction.OnLoadMore) },
                                    )
                                },
                            style = OzonTheme.typography.bodyL,
                        )
                    }
                }
                // Keys come from each pagination item's key, so rows keep their identity when
                // pages are appended or items shift.
                itemsIndexed(
                    items = candidates,
                    key = { _, item ->
                        item.key
                    },
                ) { index, item ->
                    // Reported once the fifth item from the end is composed
                    if (index == candidates.size - 5) {
                        // Keyed on index, the effect runs once when that row enters composition;
                        // with 20 candidates it fires at index 15. With fewer than five candidates
                        // the target index is negative, so no page request starts here.
                        LaunchedEffect(index) {
                            onAction(
                                AddPromoListAction.OnLoadNextPageIfNeeded(index)
                            )
                        }
                    }
                    // `PaginationItem` kinds other than the three handled below render nothing.
                    when (item) {
                        is PaginationItem.LoadingItem -> {
                            // One shimmer placeholder per loading item.
                            PromoProductsShimmer(count = 1)
                        }

                        is PaginationItem.ErrorItem -> {
                            // The message text comes from the error item's own localize(), and the
                            // button retries through OnRefresh.
                            OldDisclaimer(
                                modifier = Modifier
                                    .fillMaxWidth(1f),
                                type = DisclaimerType.NORMAL,
                                iconRes = R.drawable.ic_m_danger,
                                text = item.localize(),
                                buttonText = stringResource(id = R.string.error_refresh_label),
                                buttonAction = { onAction(AddPromoListAction.OnRefresh) },
                            )
                        }

                        is PaginationItem.Item -> {
                            // If the state holds no promo parameters, this row composes nothing
                            // and the lambda returns early.
                            val promoParameters = state.promoCandidatesParameters ?: return@itemsIndexed
                            // No separator follows the final candidate, which may be a data
                            // row only when no loading or error row follows it.
                            PromoCandidateItem(
                                item = item.value,
                                candidatesParameters = promoParameters,
                                state = state,
                                isSelected = state.selectedItemsIds.contains(item.value.id),
                                showSeparator = index < candidates
                                    .lastIndex,
                                onAction = onAction,
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}

/**
 * Preview entry point wrapped in the app theme.
 */
@Preview
@Composable
private fun AddPromoListScreenPreview() {
    OzonTheme {
    }
}
