package kotlinx.coroutines.flow

/** The app's name for a state flow whose value its owner sets: the library's [MutableStateFlow]. */
typealias t_2<T> = MutableStateFlow<T>
