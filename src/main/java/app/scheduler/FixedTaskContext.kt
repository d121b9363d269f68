/*
 * A task context whose mode is fixed at construction and whose afterTask hook does nothing.
 */
package app.scheduler

public class FixedTaskContext(@JvmField val taskMode: Int) : TaskContext {

    override fun getTaskMode(): Int = taskMode

    override fun afterTask() {
        // no op
    }
}
