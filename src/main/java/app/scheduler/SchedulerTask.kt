/*
 * A Runnable with a mutable submission time and context; the no-argument form uses time 0 and
 * non-blocking mode.
 */
package app.scheduler

abstract class SchedulerTask(
    var submissionTime: Long,
    @JvmField var taskContext: TaskContext
) : Runnable {
    constructor() : this(0, TaskModes.NonBlockingContext)
}
