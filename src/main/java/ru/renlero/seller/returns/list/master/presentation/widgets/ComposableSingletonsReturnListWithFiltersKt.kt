/*
 * Holds three stored composable lambdas that each render ReturnListWithFilters with the same empty
 * search query, preview items, preview filter list and no-op tab and filter callbacks. They differ
 * only in the list mode passed in. The items and filters come from previewReturnItems and
 * previewReturnListState, which are defined elsewhere in this package.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.list.master.presentation.ReturnListState
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode

internal object ComposableSingletonsReturnListWithFiltersKt {

    /**
     * Passes ReturnListMode.Content directly, with no state object built.
     */
    val `lambda-1`: @Composable () -> Unit = {
        ReturnListWithFilters(
            mode = ReturnListMode.Content,
            searchQuery = "",
            items = previewReturnItems,
            filterList = previewReturnListState.filterList,
            onTabSelected = {},
            onFilterClick = {}
        )
    }

    /**
     * Builds an FBS state only to copy it with ErrorNoConnection and isRefreshing false, then
     * reads back mode, so the widget receives ErrorNoConnection; the other copied fields are not
     * used.
     */
    val `lambda-2`: @Composable () -> Unit = {
        ReturnListWithFilters(
            mode = ReturnListState(selectedDeliveryScheme = DeliverySchemeVO.FBS)
                .copy(mode = ReturnListMode.ErrorNoConnection, isRefreshing = false)
                .mode,
            searchQuery = "",
            items = previewReturnItems,
            filterList = previewReturnListState.filterList,
            onTabSelected = {},
            onFilterClick = {}
        )
    }

    /**
     * Same construction as the previous lambda, but the mode read back is ReturnListMode.Error.
     */
    val `lambda-3`: @Composable () -> Unit = {
        ReturnListWithFilters(
            mode = ReturnListState(selectedDeliveryScheme = DeliverySchemeVO.FBS)
                .copy(mode = ReturnListMode.Error, isRefreshing = false)
                .mode,
            searchQuery = "",
            items = previewReturnItems,
            filterList = previewReturnListState.filterList,
            onTabSelected = {},
            onFilterClick = {}
        )
    }
}
