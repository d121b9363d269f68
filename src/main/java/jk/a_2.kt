package jk

import timber.log.Timber

/**
 * The app's logger, called as `a_2.a.X(...)`: hands each call on to Timber. [Logger.n] sets the
 * tag of the next message.
 */
object a_2 {

    @JvmField
    val a: Logger = Logger()

    class Logger {

        /** Tags the next message with [tag]. */
        fun n(tag: String): Timber.Tree = Timber.tag(tag)

        /** A debug message. */
        fun a(message: String) = Timber.d(message)

        /** A warning message. */
        fun b(message: String) = Timber.w(message)

        /** A debug message showing [value]. */
        fun c(value: Any?) = Timber.d(value.toString())

        /** An error with its cause. */
        fun d(throwable: Throwable, message: String) = Timber.e(throwable, message)
    }
}
