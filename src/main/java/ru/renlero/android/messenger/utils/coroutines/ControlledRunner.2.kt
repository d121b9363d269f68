/*
 * Keeps the last started block as a Deferred in an atomic reference; one entry cancels that task
 * and waits for it before running a new block, while the other awaits it instead of running
 * anything.
 */
package ru.renlero.android.messenger.utils.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference

class ControlledRunner<T> {

    private val activeTask = AtomicReference<Deferred<T>?>(null)

    suspend fun cancelPreviousThenRun(block: suspend () -> T): T {
        // Waiting for the cancellation to finish keeps the old block from overlapping the new one.
        activeTask.get()?.cancelAndJoin()
        return coroutineScope {
            val task = async { block() }
            activeTask.set(task)
            task.await()
        }
    }

    suspend fun joinPreviousOrRun(block: suspend () -> T): T {
        val previousTask = activeTask.get()
        if (previousTask != null) {
            // The reference is never cleared, so once a task is stored its result is returned to
            // every later call.
            return previousTask.await()
        }
        return coroutineScope {
            val task = async { block() }
            activeTask.set(task)
            task.await()
        }
    }
}
