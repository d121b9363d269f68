package app.mvi

/**
 * A message interceptor of a store. It gets each message with the rest of the chain as [Task]:
 * running the task hands the message on (to the next interceptor, and after the last one to the
 * reducer); not running it drops the message.
 */
interface Dispatcher {
    suspend fun dispatch(message: Any, next: Task)

    interface Task {
        suspend fun run()
    }
}
