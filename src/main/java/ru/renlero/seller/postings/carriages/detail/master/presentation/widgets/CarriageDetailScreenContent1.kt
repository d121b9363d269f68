/*
 * Renders CarriageDetailScreen from mock carriage data with qualityGateIsImplemented set to false,
 * and with a handler that ignores actions.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.carriages.detail.master.presentation.carriageDetailMock

internal val CarriageDetailScreenContent1: @Composable () -> Unit = {
    CarriageDetailScreen(
        carriageDetailMock(
            qualityGateIsImplemented = false
        ),
        CarriageDetailScreenLambda1
    )
}
