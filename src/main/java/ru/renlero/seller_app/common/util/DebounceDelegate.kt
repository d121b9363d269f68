package ru.renlero.seller_app.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Class which provides a possibility to debounce some random data
 *
 * This class can debounce some data using [debounce] function
 * and send it back using [callback] parameter
 */
class DebounceDelegate<T : Any>(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val callback: (T) -> Unit,
) {

    private var job: Job? = null

    /**
     * Debounce Function
     *
     * @param emission data that must be debounces
     */
    fun debounce(emission: T) {
        // Cancelling the pending job restarts the wait, so only the last emission within
        // delayMillis reaches callback.
        job?.cancel()
        // The callback runs on Dispatchers.Default, not on the caller's thread. With delayMillis
        // 300, calls at 0 and 200 ms deliver only the second, at 500 ms.
        job = scope.launch(Dispatchers.Default) {
            delay(delayMillis)
            callback(emission)
        }
    }

    /**
     * Cancellation Function
     *
     * Cancels job which is associated with
     * current [DebounceDelegate]
     */
    fun cancel() {
        // Drops any pending emission; later debounce calls still work.
        job?.cancel()
    }
}

/**
 * Creates a [DebounceDelegate] whose emissions are actions
 * invoked once the delay has passed
 *
 * @see DebounceDelegate
 */
fun timerDelegate(
    scope: CoroutineScope,
    delayMillis: Long
): DebounceDelegate<() -> Unit> =
    DebounceDelegate(scope, delayMillis) { invoker -> invoker() }
