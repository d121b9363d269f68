/*
 * Holds four preview lambdas for SuppliesList, one for each of the modes Content, ListError,
 * ListNetworkError and ListLoading. Only the Content preview gets the sample supplyItemsPage; the
 * other three each build their own new ComposePaginationState. Every preview passes a no-op
 * onNeedNext, so a request for the next page changes nothing.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import pagination.ComposePaginationState
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewState

/**
 * Because each non-content preview creates its own pagination state, the error and loading
 * previews never share state with the sample page or with each other.
 */
object `ComposableSingletons$SuppliesListKt` {

    /**
     * Preview of [SuppliesList] with content.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        SuppliesList(
            paginationState = supplyItemsPage,
            listMode = SupplyListViewState.Mode.Content,
            onNeedNext = {},
        )
    }

    /**
     * Preview of [SuppliesList] in the error state.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        SuppliesList(
            paginationState = ComposePaginationState(),
            listMode = SupplyListViewState.Mode.ListError,
            onNeedNext = {},
        )
    }

    /**
     * Preview of [SuppliesList] in the network error state.
     */
    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        SuppliesList(
            paginationState = ComposePaginationState(),
            listMode = SupplyListViewState.Mode.ListNetworkError,
            onNeedNext = {},
        )
    }

    /**
     * Preview of [SuppliesList] in the loading state.
     */
    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        SuppliesList(
            paginationState = ComposePaginationState(),
            listMode = SupplyListViewState.Mode.ListLoading,
            onNeedNext = {},
        )
    }
}
