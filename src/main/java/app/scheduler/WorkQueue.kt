/*
 * Keeps scheduler tasks in a 128-slot ring buffer, indexed by producer and consumer counters that
 * only grow and are masked with 0x7f. addLast fills the slot at the producer index, removeFirst
 * claims slots in FIFO order by compare-and-set on the consumer index, and trySteal clears one
 * chosen slot by compare-and-set. A counter tracks queued tasks whose mode is 1.
 */
package app.scheduler

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class WorkQueue {
    val buffer: AtomicReferenceArray<SchedulerTask?> = AtomicReferenceArray(128)

    @Volatile
    private var lastScheduledTask: Any? = null

    @Volatile
    private var producerIndex = 0

    @Volatile
    private var consumerIndex = 0

    @Volatile
    private var blockingTasksInBuffer = 0

    companion object {
        private val lastScheduledTaskUpdater =
            AtomicReferenceFieldUpdater.newUpdater<WorkQueue, Any>(
                WorkQueue::class.java, Any::class.java, "lastScheduledTask"
            )

        private val producerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater<WorkQueue>(
                WorkQueue::class.java, "producerIndex"
            )

        private val consumerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater<WorkQueue>(
                WorkQueue::class.java, "consumerIndex"
            )

        private val blockingTasksInBufferUpdater =
            AtomicIntegerFieldUpdater.newUpdater<WorkQueue>(
                WorkQueue::class.java, "blockingTasksInBuffer"
            )
    }

    fun addLast(task: SchedulerTask): SchedulerTask? {
        // A non-null return means the task was not queued, and the caller still owns it.
        if (size() == 127) return task

        // task mode 1 marks a blocking task
        if (task.taskContext.getTaskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }
        var nextIndex = producerIndexUpdater.get(this).and(0x7f)

        // A consumer moves the consumer index before it nulls the slot, so the slot may still be
        // occupied briefly.
        while (buffer.get(nextIndex) != null) Thread.yield()
        buffer.lazySet(nextIndex, task)
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    fun size(): Int {
        return producerIndexUpdater.get(this) - consumerIndexUpdater.get(this)
    }

    fun removeFirst(): SchedulerTask? {
        while (true) {
            val oldConsumerIndex = consumerIndexUpdater.get(this)
            // Equal indices mean the queue is empty.
            if (oldConsumerIndex - producerIndexUpdater.get(this) == 0) return null
            val nextindex = oldConsumerIndex.and(0x7f)
            if (consumerIndexUpdater.compareAndSet(this, oldConsumerIndex, oldConsumerIndex + 1)) {
                // A null slot was already taken by trySteal, and the index has moved past it, so
                // the loop tries the next slot.
                val removedElement = buffer.getAndSet(nextindex, null) ?: continue
                if (removedElement.taskContext.getTaskMode() == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this)
                }
                return removedElement
            }
        }
    }

    /**
     * stealingMode serves as a raw index, so 130 masks to slot 2; the method returns null when
     * that slot is empty or its blocking flag differs from blocking.
     */
    fun trySteal(stealingMode: Int, blocking: Boolean): SchedulerTask? {
        val index = stealingMode.and(0x7f)
        val task = buffer.get(index)
        if (task == null || task.taskContext.getTaskMode() == 1 != blocking) return null

        var success = false
        while (true) {
            if (buffer.compareAndSet(index, task, null)) {
                success = true
                break
            }
            // The loop stops once another thread has replaced the task and retries only while the
            // same task is still there.
            if (buffer.get(index) != task) {
                break
            }
        }
        // The counter drops only for a stolen mode-1 task, matching the increment in addLast.
        if (success && blocking) {
            blockingTasksInBufferUpdater.decrementAndGet(this)
        }
        return if (success) task else null
    }
}
