/*
 * Performs one action on a single payload, selected by type. The actions include calling b on each
 * session surface, shutting down an executor service, replaying a stored hover-exit event,
 * recreating an activity and passing each file in an array to a helper. Each branch casts the
 * payload itself and keeps no state between runs. The activity branch is the most involved: it
 * recreates directly on newer versions, tries a reflective path on older ones, and falls back to a
 * plain recreate when that path does not finish.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.os.Build
import android.view.MotionEvent
import androidx.camera.core.VideoCapture
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.TextInputServiceAndroid
import com.google.android.exoplayer2.drm.DefaultDrmSession
import java.io.File
import java.util.concurrent.ExecutorService

// Runs one of several small tasks on the payload, chosen by type.
class MultiTaskRunnable(val type: Int, val payload: Any?) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val task = payload as androidx.camera.core.impl.g_2
                task.a()
            }
            1 -> {
                val session = payload as ProcessingCaptureSession
                for(surface in session.e_3) {
                    surface.b()
                }
            }
            2 -> {
                val task = payload as androidx.camera.core.e1_2
                task.a()
            }
            3 -> {
                val executor = payload as ExecutorService
                executor.shutdown()
            }
            4 -> {
                val capture = payload as VideoCapture
                capture.B()
            }
            5 -> {
                val view = payload as AndroidComposeView
                // E0 is cleared first. y0 must still hold a hover-exit event: check throws
                // IllegalStateException otherwise, and a null y0 throws at the !!.
                view.E0 = false
                val hoverExitEvent = view.y0!!
                check(hoverExitEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) { "The ACTION_HOVER_EXIT event was not cleared." }
                view.I(hoverExitEvent)
            }
            6 -> {
                TextInputServiceAndroid.g(payload as TextInputServiceAndroid)
            }
            7 -> {
                val activity = payload as Activity
                // A finishing activity is left as it is.
                if(!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    var recreated = true
                    // From SDK 28 up, recreate is called directly. Below that, recreated starts
                    // false, so any path that does not complete ends in the plain recreate further
                    // down.
                    if(sdk >= 28) {
                        activity.recreate()
                    } else {
                        recreated = false
                        // SDK 26 and 27 need the reflected method f. Other older versions call
                        // activity.recreate inside the same callback setup.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = n1.e.f
                        // Tries a reflective relaunch; any failure falls back to a plain recreate below.
                        if((!needsRelaunch || relaunchMethod != null) && (n1.e.e_3 != null || n1.e.d != null)) {
                            try {
                                val token = n1.e.c.get(activity)
                                if(token != null) {
                                    val activityThread = n1.e.b.get(activity)
                                    if(activityThread != null) {
                                        val application = activity.application
                                        val lifecycleCb = n1.e.a_2(activity)
                                        // The callback is registered before the relaunch, and the
                                        // task built from the application and callback is posted
                                        // in finally, so it is queued even if the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(lifecycleCb)
                                        val handler = n1.e.g
                                        handler.post(n1.b_2(lifecycleCb, token))
                                        try {
                                            if(needsRelaunch) {
                                                // The argument list must match the reflected
                                                // method's parameters; a mismatch throws and leads
                                                // to the fallback recreate.
                                                relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(n1.c_2(application, lifecycleCb))
                                        }
                                        // Set only after the relaunch returns. An exception skips
                                        // it and is swallowed by the outer catch.
                                        recreated = true
                                    }
                                }
                            } catch(_: Throwable) {}
                        }
                    }
                    if(!recreated) {
                        activity.recreate()
                    }
                }
            }
            8 -> {
                val callback = payload as androidx.emoji2.text.l_2.b_2
                callback.c()
            }
            9 -> {
                payload as androidx.room.q_2
                throw NullPointerException()
            }
            10 -> {
                val session = payload as DefaultDrmSession
                session.b(null)
            }
            else -> {
                val files = payload as Array<File>?
                if(files != null) {
                    for(file in files) {
                        io.sentry.util.b_2.a(file)
                    }
                }
            }
        }
    }
}
