package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.runtime.Composable

/**
 * These previews differ only in the view state passed. callbacks is an empty lambda, so
 * interactions do nothing and each preview stays in its fixed state.
 */
object `ComposableSingletons$SupplyListScreenKt` {

    /**
     * Preview of [SupplyListScreen] with content.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        SupplyListScreen(state = contentViewState, onAction = {})
    }

    /**
     * Preview of [SupplyListScreen] in the loading state.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        SupplyListScreen(state = fullLoadingViewState, onAction = {})
    }

    /**
     * Preview of [SupplyListScreen] in the error state.
     */
    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        SupplyListScreen(state = fullErrorViewState, onAction = {})
    }

    /**
     * Preview of [SupplyListScreen] in the network error state.
     */
    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        SupplyListScreen(state = fullNetworkErrorViewState, onAction = {})
    }
}
