package kotlinx.coroutines

/** The coroutine dispatchers under the names the app's files read them by: [b] is the IO dispatcher. */
object q0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
