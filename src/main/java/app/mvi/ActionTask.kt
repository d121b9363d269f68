package app.mvi

/** The end of an interceptor chain: runs [action] (the reducer call). */
class ActionTask(private val action: () -> Unit) : Dispatcher.Task {
    override suspend fun run() {
        action()
    }
}
