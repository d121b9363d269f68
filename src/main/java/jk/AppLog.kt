package jk

import timber.log.Timber

/**
 * The app's logger, called as `AppLog.logger.X(...)`: hands each call on to Timber. [Logger.tag] sets
 * the tag of the next message.
 */
object AppLog {

    @JvmField
    val logger: Logger = Logger()

    class Logger {

        /** Tags the next message with [tag]. */
        fun tag(tag: String): Timber.Tree = Timber.tag(tag)

        /** A debug message. */
        fun debug(message: String) = Timber.d(message)

        /** A warning message. */
        fun warn(message: String) = Timber.w(message)

        /** A debug message showing [value]. */
        fun debugValue(value: Any?) = Timber.d(value.toString())

        /** An error with its cause. */
        fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)
    }
}
