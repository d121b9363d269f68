/*
 * Renders CarriageDetailScreen in the shared errorState, with a handler that ignores every action.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.carriages.detail.master.presentation.errorState

internal val CarriageDetailScreenContent3: @Composable () -> Unit = {
    CarriageDetailScreen(
        errorState, CarriageDetailScreenLambda3
    )
}
