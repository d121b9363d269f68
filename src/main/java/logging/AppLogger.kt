package logging

import timber.log.Timber

/** The app's logger object that classes pass around or call directly; hands on to Timber. */
object AppLogger {

    fun e(tag: String?, throwable: Throwable) {
        if (tag != null) Timber.tag(tag)
        Timber.e(throwable)
    }

    fun error(tag: String, throwable: Throwable) = e(tag, throwable)

    fun warn(message: String) = Timber.w(message)
}
