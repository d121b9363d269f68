package kotlinx.coroutines.flow

/** The app's name for a read-only state flow: the library's [StateFlow]. */
typealias d0_2<T> = StateFlow<T>
