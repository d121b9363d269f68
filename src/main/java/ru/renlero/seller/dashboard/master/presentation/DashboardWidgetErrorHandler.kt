/*
 * Handles uncaught coroutine failures of the chart by logging them and updating the dashboard view
 * state. A chart already showing content keeps it and gets a reload-failed disclaimer, while any
 * other chart state becomes Error. Both branches finish with withChartReady.
 */
package ru.renlero.seller.dashboard.master.presentation

import androidx.compose.runtime.mutableStateListOf
import app.disclaimer.DisclaimerState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class DashboardWidgetErrorHandler(
    private val tag: String,
    private val viewModel: DashboardViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        viewModel.setViewState { state ->
            val chartUiState = state.chart
            // In the content branch, sideEffects is replaced by a Compose snapshot list holding
            // only the disclaimer, dropping any earlier side effects.
            if (chartUiState is ChartView.ViewState.Content) {
                // Chart already shows data: keep it and show a reload-failed disclaimer
                state.copy(
                    sideEffects = mutableStateListOf<DisclaimerState>(
                        DisclaimerState.DisclaimerContent.ReloadFailedContent()
                    )
                ).withChartReady()
            } else {
                // Nothing to keep, so the chart shows its error state.
                state.copy(
                    chart = ChartView.ViewState.Error
                ).withChartReady()
            }
        }
    }
}
