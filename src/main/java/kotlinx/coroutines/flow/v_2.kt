package kotlinx.coroutines.flow

/** The app's name for a read-only state flow whose current value callers read: the library's [StateFlow]. */
typealias v_2<T> = StateFlow<T>
