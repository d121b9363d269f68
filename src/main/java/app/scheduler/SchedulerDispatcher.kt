/*
 * Builds one CoroutineScheduler from the given pool sizes, keep-alive time and name, and submits
 * every block to it in non-blocking mode.
 */
package app.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.scheduling.CoroutineScheduler
import kotlinx.coroutines.z0_2

open class SchedulerDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    schedulerName: String,
) : z0_2() {
    /**
     * Each dispatcher instance builds its own scheduler from the constructor arguments.
     */
    val scheduler: CoroutineScheduler =
        CoroutineScheduler(
            corePoolSize,
            maxPoolSize,
            idleWorkerKeepAliveNs,
            schedulerName
        )

    override fun d1(context: CoroutineContext, block: Runnable) {
        scheduler.d(block, TaskModes.NonBlockingContext, false)
    }

    /**
     * Same as d1, except that it passes true as the third argument.
     */
    override fun h1(context: CoroutineContext, block: Runnable) {
        scheduler.d(block, TaskModes.NonBlockingContext, true)
    }
}
