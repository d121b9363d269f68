/*
 * Sends every block to the scheduler held by SchedulerHolder in blocking mode; d1 and h1 differ
 * only in the boolean passed as the third argument.
 */
package app.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

object IoDispatcher: CoroutineDispatcher() {

    override fun d1(context: CoroutineContext, block: Runnable) {
        SchedulerHolder.dispatcher.scheduler.d(
            block,
            TaskModes.BlockingContext,
            false
        )
    }

    override fun h1(context: CoroutineContext, block: Runnable) {
        SchedulerHolder.dispatcher.scheduler.d(
            block,
            TaskModes.BlockingContext,
            true
        )
    }

}
