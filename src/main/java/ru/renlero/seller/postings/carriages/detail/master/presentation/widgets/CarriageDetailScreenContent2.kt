/*
 * Renders CarriageDetailScreen from mock carriage data with qualityGateIsImplemented set to true,
 * which is the only change from the first screen sample.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.carriages.detail.master.presentation.carriageDetailMock

internal val CarriageDetailScreenContent2: @Composable () -> Unit = {
    CarriageDetailScreen(
        carriageDetailMock(
            qualityGateIsImplemented = true
        ), CarriageDetailScreenLambda2
    )
}
