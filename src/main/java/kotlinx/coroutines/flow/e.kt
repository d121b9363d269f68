package kotlinx.coroutines.flow

/** The app's merged flow helpers that its files call as `e.X(...)`. */
object e {

    /** The read-only view of [flow]. */
    @JvmStatic
    fun <T> a(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}
