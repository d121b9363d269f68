package logger

import android.util.Log

/** The tracker's log: writes only while the debug flag (set from the debuggable storage) is on. */
class TrackerLogger {

    @Volatile
    var debugEnabled: Boolean = false

    fun log(message: String) {
        if (debugEnabled) Log.d("Tracker", message)
    }
}
