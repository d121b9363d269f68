package jk

import timber.log.Timber

/** The app's error log as the error view calls it: hands each error on to Timber. */
object Log {

    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }
}
