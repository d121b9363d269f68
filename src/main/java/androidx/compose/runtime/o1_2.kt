package androidx.compose.runtime

/** The app's name for the library's [State] (the shimmer brush state its shimmer contents receive). */
typealias o1_2<T> = State<T>
