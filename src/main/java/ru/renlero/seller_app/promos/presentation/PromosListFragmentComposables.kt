/*
 * Holds ready-made composable lambdas that each build one fixed PromosListState by hand and pass
 * it to PromosList with a retry callback that does nothing. Together they cover a filled list, an
 * empty tab, a tab with no items, an error, a loading state, plus a standalone tinted filter icon.
 * Because the lambdas are @Composable, they can read LocalSemanticColors.current and
 * stringResource, which only work during composition. No lambda shares state with another, and
 * they can be invoked in any order.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pagination.KeyedItem
import pagination.PaginationState
import promomodel.PromoCard
import promomodel.PromoStatus
import promomodel.PromoTag
import promomodel.PromosListModel
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors

object PromosListFragmentComposables {

    /**
     * The pagination list puts one promo card, one loading row and one failure footer in a single
     * state, so this one lambda shows all three KeyedItem kinds at once. The tag colours come from
     * the semantic theme rather than fixed values, so they follow whatever theme is in scope.
     */
    val promosListLambda: @Composable () -> Unit = {
        PromosList(
            state = PromosListState(
                content = PromosListModel.PromosListContent(
                    tabState = PromosTabState(
                        isRefreshing = false,
                        paginationState = PaginationState(
                            listOf(
                                KeyedItem.PromoCardItem(
                                    promoCard = PromoCard(
                                        id = 1,
                                        title = "Подарки - с глубокими скидка...",
                                        period = "27.01.22 - 27.02.22",
                                        tags = listOf(
                                            PromoTag(
                                                background = LocalSemanticColors.current.discountBackground,
                                                text = "Скидка"
                                            ),
                                            PromoTag(
                                                background = LocalSemanticColors.current.couponBackground,
                                                text = "Купон"
                                            )
                                        ),
                                        isCanceled = true,
                                        status = PromoStatus(
                                            text = "Участвует",
                                            subText = "20 товаров",
                                            iconId = R.drawable.ic_core_m_collection
                                        )
                                    )
                                ),
                                KeyedItem.LoadingItem(),
                                KeyedItem.FooterItem(
                                    text = stringResource(R.string.error_failed_pagination_promos_footer_label)
                                )
                            )
                        )
                    )
                )
            ),
            retryActions = {}
        )
    }

    val emptyStateLambda: @Composable () -> Unit = {
        PromosList(
            state = PromosListState(
                content = PromosListModel.PromosListContent(
                    tabState = PromosTabState(isEmpty = true)
                )
            ),
            retryActions = {}
        )
    }

    /**
     * The PromosTabState arguments here are positional, with four false flags, one true flag and
     * an empty PaginationState. Reordering or inserting constructor parameters would silently
     * change which flag is set, so a change to PromosTabState needs a matching check here.
     */
    val emptyItemsLambda: @Composable () -> Unit = {
        PromosList(
            state = PromosListState(
                content = PromosListModel.PromosListContent(
                    tabState = PromosTabState(false, false, false, false, true, PaginationState())
                )
            ),
            retryActions = {}
        )
    }

    /**
     * The error state is derived with toErrorState() from a default PromosTabState, so any
     * defaults that PromosTabState declares also show up in this error state.
     */
    val errorStateLambda: @Composable () -> Unit = {
        PromosList(
            state = PromosListState(
                content = PromosListModel.PromosListContent(
                    tabState = PromosTabState().toErrorState()
                )
            ),
            retryActions = {}
        )
    }

    val loadingStateLambda: @Composable () -> Unit = {
        PromosList(
            state = PromosListState(
                content = PromosListModel.PromosListContent(
                    tabState = PromosTabState(isLoading = true)
                )
            ),
            retryActions = {}
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it,
     * and the tint is taken from the current semantic theme.
     */
    val filterIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_m_filter),
            tint = LocalSemanticColors.current.iconTint,
            contentDescription = null
        )
    }
}
