package androidx.activity

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * The app's merged helper class `h_2`: an [Executor] that runs each task on the main thread
 * (`h_2()`, used for task listeners), and the string helper the generated-style JsonAdapters call
 * in toString (`h_2.h(capacity, text, where)`).
 */
class h_2 : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    companion object {
        /** [text], built in a buffer of [capacity] characters; [where] names the builder call it stands for. */
        @JvmStatic
        fun h(capacity: Int, text: String, where: String): String = StringBuilder(capacity).append(text).toString()
    }
}
