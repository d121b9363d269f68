/*
 * Composable lambdas that render PaginationList with the list state of three sample states,
 * passing an empty lambda as the second argument so that nothing happens when it is called.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.PaginationViewStates

val previewWithContent: @Composable () -> Unit = {
    PaginationList(PaginationViewStates.contentState.paginationState, {})
}

/**
 * Shows the list that ends in the error row.
 */
val previewWithPaginationError: @Composable () -> Unit = {
    PaginationList(PaginationViewStates.contentWithPaginationError.paginationState, {})
}

val previewWithLoadingItem: @Composable () -> Unit = {
    PaginationList(PaginationViewStates.contentWithLoadingItem.paginationState, {})
}
