package common

/** The root component holder, as the app-wide coroutine launcher names it. */
typealias AppComponentHolder = holder.AppComponentHolder
