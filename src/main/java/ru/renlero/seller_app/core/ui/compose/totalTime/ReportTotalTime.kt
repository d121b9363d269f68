/*
 * Composable that measures how long a FlowViewModel screen takes to open, through
 * TotalTimeReporter. On every recomposition it pushes the latest state into a remembered holder. A
 * remembered block keyed on that holder, the view model's state flow and the first session id
 * builds the final-state conditions once. It then hands the reporter two waits: "Layout Time" on
 * the view model's flow, and "Total Time" on a snapshot flow of the composed state. Both waits
 * receive the composition's coroutine scope.
 */
package ru.renlero.seller_app.core.ui.compose.totalTime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import analytics.Analytics
import analytics2.AnalyticsApi
import app.state.StateHolder
import reporting.TotalTimeReporter
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.android.api.totalTime.FinalStateBuilder
import ru.renlero.seller_app.core.android.api.totalTime.StateCondition
import ru.renlero.seller_app.core.android.api.totalTime.waitUntilStates

/**
 * Функция-композбл для трекинга времени открытия экрана
 * @param sessionId значение сессии, можно посмотреть в [AnalyticsApi.DEFAULT]
 * @param finalStatesProvider коллбек с провайдером состояния, в значение которого будет логироваться время открытия
 */
@OptIn(ExperimentalComposeApi::class)
@Composable
fun <TViewModel, TState : Any> ReportTotalTime(
    state: TState,
    viewModel: TViewModel,
    name: String = viewModel.screenName(),
    sessionId: String = AnalyticsApi.DEFAULT.sessionId,
    finalStatesProvider: (FinalStateBuilder<TState>.() -> Unit)? = null,
    finalStateBuilder: (FinalStateBuilder<TState>.() -> Unit)? = null,
) where TViewModel : FlowViewModel<TState, *> {
    // finalStatesProvider takes precedence over finalStateBuilder; when neither is given, no
    // conditions are added and both waits get an empty array.
    val provideFinalStates = finalStatesProvider ?: finalStateBuilder ?: {}
    // Kept from the first composition, so a different sessionId passed later changes neither the
    // remember key nor the reported session.
    val finalStateSessionId = remember { sessionId }
    // Session id and name are joined directly, e.g. "s1" and "Orders" give "s1Orders".
    val renderName = finalStateSessionId + name

    val stateHolder = remember { mutableStateOf(state) }
    // Written on each recomposition so the snapshotFlow sees every new state; the holder object
    // stays the same, so the remember key below does not change.
    stateHolder.value = state

    val coroutineScope = rememberCoroutineScope()
    val modelsFlow = viewModel.state

    // The block runs only on first composition or when a key changes, and returns Unit because
    // only its side effect matters.
    remember(stateHolder, modelsFlow, finalStateSessionId) {
        val reporter = TotalTimeReporter
        if (reporter.shouldReport(renderName)) {
            val layoutFlow = snapshotFlow { stateHolder.value }
            val finalStatesList = ArrayList<StateCondition<TState>>()
            val builder = FinalStateBuilder<TState>(finalStatesList)
            builder.provideFinalStates()
            // Converted to an array so it can be spread into the vararg finalState of both waits.
            val finalStates = finalStatesList.toTypedArray()
            // log screen start and end time
            try {
                // When the onAppearing wait returns true, it also suspends until the next frame,
                // so it completes only after a frame following the final state.
                reporter.report(
                    sessionId = finalStateSessionId,
                    modelName = renderName,
                    onLayout = {
                        waitUntilStates(
                            screenName = "Layout Time",
                            scope = coroutineScope,
                            state = modelsFlow,
                            finalState = *finalStates,
                        )
                    },
                    onAppearing = {
                        waitUntilStates(
                            screenName = "Total Time",
                            scope = coroutineScope,
                            state = layoutFlow,
                            finalState = *finalStates,
                        ).also { proceed ->
                            if (proceed) coroutineScope.coroutineContext.monotonicFrameClock.withFrameNanos { }
                        }
                    },
                )
            } catch (e: Exception) {
                // Exceptions thrown synchronously by report are logged instead of propagating into
                // composition.
                Analytics.instance.logError(null, e)
            }
        }
        Unit
    }
}
