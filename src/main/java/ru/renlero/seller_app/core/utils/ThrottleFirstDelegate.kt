package ru.renlero.seller_app.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Propagate first event and throttle others for certain time.
 */
class ThrottleFirstDelegate<T : Any>(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val action: (T) -> Unit
) {

    var job: Job? = null
        private set

    fun emit(emission: T) {
        // job is null before the first emit, and the null-safe check treats that like a finished
        // job.
        if (job?.isCompleted != false) {
            // The job stays active through the delay after action, so emits during action plus
            // delayMillis are dropped.
            job = scope.launch(Dispatchers.IO) {
                action(emission)
                // Ignore repeating actions during throttle.
                delay(delayMillis)
            }
        }
    }

}
