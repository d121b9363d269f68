/*
 * Four preview lambdas, each rendering CarriageListScreen with one stub state from
 * CarriageListStubs: content, error, no internet and loading.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageListStubs

/**
 * Each preview passes a no-op onAction, so clicks, retries and other actions raised in a preview
 * go nowhere.
 */
internal val `firstPreview`: @Composable () -> Unit = {
    CarriageListScreen(state = CarriageListStubs.contentState, onAction = {})
}

internal val `secondPreview`: @Composable () -> Unit = {
    CarriageListScreen(
        state = CarriageListStubs.errorState,
        onAction = {},
    )
}

internal val `thirdPreview`: @Composable () -> Unit = {
    CarriageListScreen(
        state = CarriageListStubs.noInternetState,
        onAction = {},
    )
}

internal val `fourthPreview`: @Composable () -> Unit = {
    CarriageListScreen(
        state = CarriageListStubs.loadingState,
        onAction = {},
    )
}
