package kotlinx.coroutines

/** The coroutine dispatcher type under the name the app's files give it (`dispatcher: f0_2`). */
typealias f0_2 = CoroutineDispatcher
