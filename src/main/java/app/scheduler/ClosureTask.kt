/*
 * Wraps a Runnable as a SchedulerTask; run() executes it and then calls afterTask() on its
 * TaskContext, even when the block throws.
 */
package app.scheduler

import kotlinx.coroutines.f0_2

class ClosureTask(
    val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : SchedulerTask(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String =
        "Task[${block.javaClass.simpleName}@${f0_2.a(block)}, " +
                "$submissionTime, $taskContext]"
}
