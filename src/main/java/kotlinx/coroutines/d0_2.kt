package kotlinx.coroutines

/** The coroutine scope type under the name the app's files give it (`lateinit var scope: d0_2`). */
typealias d0_2 = CoroutineScope
