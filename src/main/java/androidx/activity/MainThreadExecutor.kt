package androidx.activity

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * The app's merged helper class `MainThreadExecutor`: an [Executor] that runs each task on the main thread
 * (`MainThreadExecutor()`, used for task listeners), and the string helper the generated-style JsonAdapters call
 * in toString (`MainThreadExecutor.builtString(capacity, text, where)`).
 */
class MainThreadExecutor : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    companion object {
        /** [text], built in a buffer of [capacity] characters; [where] names the builder call it stands for. */
        @JvmStatic
        fun builtString(capacity: Int, text: String, where: String): String = StringBuilder(capacity).append(text).toString()
    }
}
