package app.function

/** A builder block run on its receiver (the nested-graph builder of NavGraphScreen). */
typealias l_2<R, T> = R.() -> T
