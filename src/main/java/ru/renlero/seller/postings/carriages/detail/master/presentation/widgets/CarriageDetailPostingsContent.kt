/*
 * Renders CarriageDetailPostings with mock carriage data, built with qualityGateIsImplemented set
 * to false, and with a handler that ignores every action.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.carriages.detail.master.presentation.carriageDetailMock

internal val CarriageDetailPostingsContent: @Composable () -> Unit = {
    CarriageDetailPostings(
        carriageDetailMock(
            qualityGateIsImplemented = false
        ),
        CarriageDetailPostingsLambda1
    )
}
