package ru.renlero.android.messenger.utils.coroutines

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

/**
 * The slot holds at most one task, from when it wins the slot until it completes.
 */
class ControlledRunner<T> {
    private val activeTask = AtomicReference<Deferred<T>?>()

    /**
     * Cancels the running task, if any, and runs [block] as the new active task.
     */
    suspend fun cancelPreviousThenRun(block: suspend () -> T): T {
        activeTask.get()?.cancelAndJoin()
        return coroutineScope {
            // Started lazily, so the block runs only once this task has won the slot.
            val newTask = async(start = CoroutineStart.LAZY) { block() }
            // Clear the slot once this task is done, unless another task already took it
            newTask.invokeOnCompletion {
                var oldTask = newTask
                while (true) {
                    // Stop once the slot is cleared or already holds a different task.
                    if (activeTask.compareAndSet(oldTask, null) || activeTask.get() !== oldTask) {
                        break
                    }
                }
            }
            val result: T
            while (true) {
                if (activeTask.compareAndSet(null, newTask)) {
                    result = newTask.await()
                    break
                }
                // Another caller took the slot in between, so cancel that task and try again.
                activeTask.get()?.cancelAndJoin()
                yield()
            }
            result
        }
    }

    /**
     * Awaits the running task if there is one; otherwise runs [block] as the new active task.
     */
    suspend fun joinPreviousOrRun(block: suspend () -> T): T {
        val previousTask = activeTask.get()
        if (previousTask != null) {
            // Any failure or cancellation of the running task is rethrown here.
            return previousTask.await()
        }
        return coroutineScope {
            val newTask = async(start = CoroutineStart.LAZY) { block() }
            // Clear the slot once this task is done, unless another task already took it
            newTask.invokeOnCompletion {
                var oldTask = newTask
                while (true) {
                    if (activeTask.compareAndSet(oldTask, null) || activeTask.get() !== oldTask) {
                        break
                    }
                }
            }
            val result: T
            while (true) {
                if (activeTask.compareAndSet(null, newTask)) {
                    result = newTask.await()
                    break
                }
                val oldTask = activeTask.get()
                if (oldTask != null) {
                    // This task has not started, so cancelling it means its block never runs.
                    newTask.cancel()
                    result = oldTask.await()
                    break
                }
                yield()
            }
            result
        }
    }
}
