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
}
