package ru.renlero.seller_app.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Class which provides a possibility to throttle some random data
 *
 * This class can throttle some data using [emit] function
 * and send it back using [callback] parameter. It will accept
 * and store only the last throttle parameter.
 */
internal class ThrottleLastDelegate<T : Any>(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val callback: (T) -> Unit,
) {

    private var job: Job? = null
    private var latestEmission: T? = null

    /**
     * Throttle Last Function
     *
     * @param emission data that must be throttled
     */
    fun emit(emission: T) {
        // The value is stored before the check, so emissions made during a running delay replace
        // what the pending job delivers.
        synchronized(this) {
            latestEmission = emission
            // A new job starts only when none is pending, giving at most one callback per window with
            // the newest value. For example, with 500 ms, emits at 0, 100 and 300 deliver the third at
            // 500 ms.
            if (job == null || job?.isCompleted == true) {
                job = scope.launch(Dispatchers.Default) {
                    delay(delayMillis)
                    val value = synchronized(this@ThrottleLastDelegate) {
                        job = null
                        latestEmission
                    }
                    value?.let {
                        callback(it)
                    }
                }
            }
        }
    }
}
