/*
 * Builds a callback that records each value and, when no launched job is pending, launches one
 * that waits duration milliseconds and then passes the latest recorded value to action.
 */
package ru.renlero.android.messenger.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> CoroutineScope.throttleLatest(
    duration: Long,
    action: suspend ((T) -> Unit)
): ((T) -> Unit) {
    var latestValue: T
    var activeTask: Job? = null

    return { value ->
        latestValue = value
        // A null job also gives a result other than false, so the first call launches.
        if (activeTask?.isCompleted != false) {
            activeTask = launch {
                delay(duration)
                action(latestValue)
            }
        }
    }
}
