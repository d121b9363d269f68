/*
 * Renders CarriageDetailScreen in the shared noInternetErrorState, with a handler that ignores
 * every action it gets.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.carriages.detail.master.presentation.noInternetErrorState

internal val CarriageDetailScreenContent4: @Composable () -> Unit = {
    CarriageDetailScreen(
        noInternetErrorState, CarriageDetailScreenLambda4
    )
}
