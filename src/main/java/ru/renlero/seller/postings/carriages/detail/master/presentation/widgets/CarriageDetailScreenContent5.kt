/*
 * Renders CarriageDetailScreen in the shared loadingState, with a handler that ignores every
 * action.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.carriages.detail.master.presentation.loadingState

internal val CarriageDetailScreenContent5: @Composable () -> Unit = {
    CarriageDetailScreen(
        loadingState, CarriageDetailScreenLambda5
    )
}
