/*
 * Builds the product section of a promo's detail screen as lazy list entries, picking one branch
 * from the products state: a network error, a general error, loading, an empty search result, or
 * the paged list. Retries, next-page loads, product clicks and swipe events leave through onAction
 * as PromoDetailAction values, so whoever owns the state handles them. Paged entries are loading
 * placeholders, inline errors with a retry, or products. A product uses SwipeableProductItem when
 * the promo allows editing its product range, and a plain widget otherwise. The next page is
 * requested from inside the list as the user nears its end.
 */
package ru.renlero.seller.promos.detail.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlin.reflect.jvm.internal.impl.types.ListHelpers
import pagination.PaginationItem
import app.promo.PromoProductItem
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailAction
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewState
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode
import ru.renlero.seller_app.core.ui.compose.widget.promos.PromoProductsShimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerButtonState
import ru.renlero.uikit.widgets.DisclaimerWithActions

/**
 * Содержимое секции товаров акции
 */
fun LazyListScope.promoProductsContent(
    state: PromoDetailViewState,
    info: PromoDetailInfoVO,
    onAction: (PromoDetailAction) -> Unit
) {
    // Inside this block, isNoInternetError, isError, isLoading, paginationState and query are all
    // read from state.productsState.
    with(state.productsState) {
        // Branches are tried in order, so when both error flags are set the no-internet message
        // wins, and any error hides both loading and the list.
        when {
            isNoInternetError -> {
                item {
                    // Retry dispatches LoadProducts, the same action used by the general error
                    // below and by the inline list error.
                    ErrorMessageWithAction(
                        title = R.string.promos_network_error_title,
                        icon = R.drawable.errors,
                        subtitle = R.string.promos_network_error_text,
                        actionLabelRes = R.string.error_refresh_label,
                        onAction = { onAction(PromoDetailAction.LoadProducts) }
                    )
                }
            }

            isError -> {
                item {
                    ErrorMessageWithAction(
                        title = R.string.error_load_data,
                        icon = R.drawable.errors,
                        subtitle = R.string.error_check_connection_and_refresh,
                        actionLabelRes = R.string.error_refresh_label,
                        onAction = { onAction(PromoDetailAction.LoadProducts) }
                    )
                }
            }

            isLoading -> {
                item {
                }
            }

            else -> {
                // Read once so the lambdas and index checks below all work on the same items list.
                val paginationState = paginationState
                val items = paginationState.items

                // Если товаров нет и был поиск - показываем пустое состояние
                if (items.isEmpty() && !query.isNullOrEmpty()) {
                    item {
                    }
                    // Returns from promoProductsContent itself, so no list entries are added after
                    // the empty-search entry.
                    return
                }

                // Keys come from each PaginationItem and must be unique in the list, because
                // Compose rejects duplicate keys; contentType sorts entries into three kinds so
                // composition can be reused between entries of the same kind.
                itemsIndexed(
                    items = items,
                    key = { _, item -> item.key },
                    contentType = { _, item ->
                        when (item) {
                            is PaginationItem.ErrorItem -> ContentType.Error
                            is PaginationItem.Item -> ContentType.Item
                            is PaginationItem.LoadingItem -> ContentType.Loading
                        }
                    }
                ) { index, item ->
                    // Подгружаем следующую страницу, когда до конца списка остаётся 5 элементов
                    if (index == items.size - 5) {
                        // With 20 items, the request fires when index 15 is composed and passes
                        // 15. Because the effect is keyed on the index, it does not repeat on
                        // recomposition, but it runs again if that entry leaves and re-enters
                        // composition. With fewer than 5 items the target index is negative, so no
                        // request is made here.
                        LaunchedEffect(index) {
                            onAction(PromoDetailAction.LoadNextProductPage(index))
                        }
                    }

                    when (item) {
                        is PaginationItem.LoadingItem -> {
                            PromoProductsShimmer(count = 1)
                        }

                        is PaginationItem.ErrorItem -> {
                            // The trailing callback passes the value it receives straight to
                            // onAction; the only action offered here is LoadProducts.
                            DisclaimerWithActions(
                                modifier = Modifier.fillMaxWidth(),
                                text = item.localize(),
                                actions = listOf(
                                    DisclaimerButtonState(
                                        stringResource(R.string.error_refresh_label),
                                        PromoDetailAction.LoadProducts as PromoDetailAction
                                    )
                                )
                            ) {
                                onAction(it)
                            }
                        }

                        is PaginationItem.Item -> {
                            // Editable promos get the swipe container. Otherwise a plain widget is
                            // shown, whose click dispatches OnProductClick only for DISCOUNT and
                            // STOCK_DISCOUNT promos and does nothing for other types.
                            if (info.canEditProductRange) {
                                SwipeableProductItem(
                                    item = item,
                                    state = state,
                                    info = info,
                                    onAction = onAction
                                )
                            } else {
                                PromoProductItemWidget(
                                    info = info,
                                    item = item.value,
                                    search = query.orEmpty(),
                                    onClick = {
                                        val actionType = info.actionType
                                        if (actionType == ActionType.DISCOUNT || actionType == ActionType.STOCK_DISCOUNT) {
                                            onAction(PromoDetailAction.OnProductClick(item.value))
                                        }
                                    }
                                )
                            }
                            // Called after every product except the last, so nothing trails the
                            // final entry.
                            if (index != items.lastIndex) ListHelpers.divider(80)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps one product in a right-swipe container whose side actions are labelled delete. Swipes,
 * collapses and right-side clicks are reported through onAction, while the left-side click does
 * nothing.
 */
@Composable
fun SwipeableProductItem(
    item: PaginationItem.Item<PromoProductItem>,
    state: PromoDetailViewState,
    info: PromoDetailInfoVO,
    onAction: (PromoDetailAction) -> Unit,
) {
    SwipeableItemContainer(
        content = {
            val onClick: (() -> Unit)? = run {
                when (info.actionType) {
                    ActionType.DISCOUNT, ActionType.STOCK_DISCOUNT -> {
                        {
                            onAction(PromoDetailAction.OnProductClick(item.value))
                        }
                    }

                    else -> {
                        null
                    }
                }
            }
            PromoProductItemWidget(
                info = info,
                item = item.value,
                search = state.productsState.query.orEmpty(),
                onClick = onClick
            )
        },
        item = item to item.key,
        itemsToCollapse = state.itemsToCollapse,
        mode = SwipeableItemMode.RIGHT,
        onItemCollapsed = { itemId ->
            onAction(PromoDetailAction.OnItemCollapsed(id = itemId))
        },
        onSwiped = { swipedItem, swipeableItemState ->
            onAction(PromoDetailAction.OnProductSwiped(swipedItem, swipeableItemState))
        },
        leftBackgroundColor = OzonTheme.colors.ozAccentAlert,
        leftClick = {},
        leftContentColor = OzonTheme.colors.ozTextPrimaryNegative,
        leftIcon = R.drawable.ic_m_trash_bin,
        leftText = R.string.delete,
        rightBackgroundColor = OzonTheme.colors.ozAccentAlert,
        rightClick = {
            onAction(PromoDetailAction.SwipeClick(it))
        },
        rightContentColor = OzonTheme.colors.ozTextPrimaryNegative,
        rightIcon = R.drawable.ic_m_trash_bin,
        rightText = R.string.delete,
    )
}
