package app.mvi

/** A link of an interceptor chain: hands [command] to [interceptor] with the rest of the chain. */
class DispatchTask(
    private val interceptor: Dispatcher,
    private val next: Dispatcher.Task,
    private val command: Any,
) : Dispatcher.Task {
    override suspend fun run() {
        interceptor.dispatch(command, next)
    }
}
