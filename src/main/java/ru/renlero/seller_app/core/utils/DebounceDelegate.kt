/*
 * Runs the action only for the last value of a burst: each call cancels any pending job and starts
 * a new one on Dispatchers.IO that waits delayMillis first.
 */
package ru.renlero.seller_app.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceDelegate<T : Any>(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val action: suspend (T) -> Unit
) {

    var job: Job? = null
        private set

    fun debounce(emission: T) {
        job?.cancel()
        job = scope.launch(Dispatchers.IO) {
            delay(delayMillis)
            action(emission)
        }
    }

}
