package logging

import android.util.Log

/**
 * The app's log front: errors go to the platform log under one tag, with the throwable's trace.
 */
object Logger {

    private const val TAG = "SellerApp"

    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    fun error(message: String, throwable: Throwable) = e(message, throwable)

    /** An information message, under [tag] when given. */
    fun logMessage(message: String, tag: String?) {
        Log.i(tag ?: TAG, message)
    }

    fun logScreen(message: String) {
        Log.i(TAG, message)
    }
}
