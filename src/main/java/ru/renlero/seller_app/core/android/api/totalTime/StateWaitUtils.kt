/*
 * Suspends on a state flow until its StateCondition checks reach a verdict: true for success,
 * false for error or failure. waitUntilStates runs the wait in a caller-supplied scope and cancels
 * it after reading the result.
 */
package ru.renlero.seller_app.core.android.api.totalTime

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Collects states until every condition has succeeded or any condition has failed
public suspend fun <TState> Flow<TState>.waitForFinalState(
    vararg conditions: StateCondition<TState>,
    screenName: String? = null,
): Boolean {
    // Conditions that already succeeded are skipped for later states, so each may succeed on a
    // different emission.
    val handledConditions = mutableSetOf<StateCondition<TState>>()
    var errorOccurred = false
    first { state ->
        withContext(Dispatchers.Default) {
            for (condition in conditions) {
                if (condition in handledConditions) continue
                // Error is checked before success, so a state matching both counts as failed.
                if (condition.isErrorState(state)) {
                    condition.label?.let {
                        val extraScreenName = screenName?.let { " для $it" } ?: ""
                        Log.d("SmartTotalTimeTracker", "Ошибка конечного состояния \"$it\"$extraScreenName")
                    }
                    errorOccurred = true
                    return@withContext true
                }
                if (condition.isSuccessState(state)) {
                    condition.label?.let {
                        val extraScreenName = screenName?.let { " для $it" } ?: ""
                        Log.d("SmartTotalTimeTracker", "Успех конечного состояния \"$it\"$extraScreenName")
                    }
                    handledConditions.add(condition)
                }
            }
            // Example: with three conditions, if one state satisfies two and a later state the
            // third, first returns on that later emission.
            handledConditions.size == conditions.size
        }
    }
    return !errorOccurred
}

public suspend fun <TState> waitUntilStates(
    screenName: String? = null,
    scope: CoroutineScope,
    state: Flow<TState>,
    vararg finalState: StateCondition<TState>,
): Boolean =
    coroutineScope {
        // The wait runs in scope rather than this coroutineScope, so the finally block must cancel
        // it explicitly.
        val isSuccessDeferred = scope.async {
            state.waitForFinalState(
                conditions = finalState,
                screenName = screenName,
            )
        }
        // Any failure while waiting counts as an unsuccessful result
        try {
            runCatching { isSuccessDeferred.await() }.getOrDefault(false)
        } finally {
            isSuccessDeferred.cancel()
        }
    }
