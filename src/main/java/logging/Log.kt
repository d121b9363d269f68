package logging

import timber.log.Timber

/** The app's log calls that hand on to Timber: [tag] names the next message's tag. */
object Log {

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    fun e(throwable: Throwable) = Timber.e(throwable)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun error(message: String) = Timber.e(message)

    fun warning(message: String) = Timber.w(message)

    fun i(tag: String, message: String) = Timber.tag(tag).i(message)
}
