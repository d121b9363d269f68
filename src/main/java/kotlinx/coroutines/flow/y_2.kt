package kotlinx.coroutines.flow

/** The shared flow type under the name the app's files give it (an event channel's `eventFlow: y_2<T>`). */
typealias y_2<T> = SharedFlow<T>
