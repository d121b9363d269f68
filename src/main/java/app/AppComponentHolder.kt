package app

/** The root component holder, as the host fragment and services name it. */
typealias AppComponentHolder = holder.AppComponentHolder
