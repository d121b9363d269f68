/*
 * Delivers at most one action per window. The first emit starts a delayed job, later emits only
 * replace the stored value, and the job sends the newest value when the delay ends.
 */
package ru.renlero.seller_app.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Propagate last event and throttle others for certain time.
 */
class ThrottleLastDelegate<T : Any>(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val action: (T) -> Unit
) {

    private var job: Job? = null
    private var latestValue: T? = null

    fun emit(emission: T) {
        synchronized(this) {
            latestValue = emission
            if (job?.isCompleted != false) {
                job = scope.launch(Dispatchers.IO) {
                    // Ignore repeating actions during throttle.
                    delay(delayMillis)
                    // Clearing job under the same lock as emit lets the next emit open a new
                    // window. For example, emits of 1, 2, 3 within one delay deliver only 3.
                    val value = synchronized(this@ThrottleLastDelegate) {
                        job = null
                        latestValue
                    }
                    value?.let { action(it) }
                }
            }
        }
    }

}
