/*
 * Holds two untyped arguments and an integer selector. On each run it casts both arguments to the
 * types the selected branch expects and performs that branch's one action, such as forwarding a
 * capture-session or camera-device callback, showing the soft keyboard or detaching a
 * frame-metrics listener. Branches share no state. Any type without its own branch, including 4,
 * reaches the else branch, so a mismatched type and argument pair fails with a ClassCastException
 * at the first cast.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter

// Runs one of several callbacks with two arguments, chosen by type.
class CallbackRunnable(val first: Any?, val type: Int, val second: Any?) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val target = first as androidx.camera.core.impl.g_2
                val info = second as androidx.camera.core.impl.i_2
                target.b(info)
            }
            1 -> {
                val callback = first as p.f_2.c_2?
                val session = second as CameraCaptureSession
                // The nullable cast lets a null first argument through, and the !! then throws
                // NullPointerException instead of a ClassCastException.
                callback!!.a.onConfigureFailed(session)
            }
            2 -> {
                val callback = first as p.s_2.b_2
                val device = second as CameraDevice
                callback.a.onClosed(device)
            }
            3 -> {
                val task = first as androidx.camera.core.e1_2
                // The second task is optional: a null second argument skips its call, while the
                // first task is always invoked.
                val result = second as androidx.camera.core.e1_2?
                task.a()
                result?.a()
            }
            5 -> {
                val owner = first as androidx.camera.core.y0_2?
                val completer = second as CallbackToFutureAdapter.a_2?
                synchronized(owner!!.a) {
                    // Cancels the future only if it has not finished, then calls e on q, both
                    // while holding the lock on a, so code locking the same object sees the two
                    // steps together.
                    if(!owner.s.isDone) owner.s.cancel(true)
                    owner.q.e()
                }
                // The completer is resolved with null after the lock is released; a null completer
                // is skipped.
                if(completer != null) completer.a(null)
            }
            6 -> {
                val view = first as androidx.camera.view.e?
                val request = second as SurfaceRequest?
                if(view!!.h != null && view.h === request) {
                    // Clears h and g only when the stored request is this same instance; a newer
                    // request held in h keeps its state.
                    view.h = null
                    view.g = null
                }
                // The listener is called once and then cleared, so a repeated run leaves it alone.
                val listener = view.l
                if(listener != null) {
                    (listener as q5.s_2).c()
                    view.l = null
                }
            }
            7 -> {
                val imm = first as InputMethodManager
                val input = second as androidx.compose.ui.text.input.m_2
                imm.showSoftInput(input.a, 0)
            }
            8 -> {
                first as androidx.room.o_2
                second as String
                throw NullPointerException()
            }
            9 -> {
                val command = first as Runnable
                val executor = second as androidx.room.a0_2
                try {
                    // The finally block calls a on the executor even when the command throws, and
                    // the exception still propagates afterwards.
                    command.run()
                } finally {
                    executor.a()
                }
            }
            10 -> {
                val dispatcher = first as com.google.android.exoplayer2.audio.a_2.a_3
                val data = second as s5.e
                synchronized(data) {}
                dispatcher.b.I(data)
            }
            11 -> {
                val args = first as com.google.android.exoplayer2.drm.b_2.a_2
                val target = second as com.google.android.exoplayer2.drm.b_2
                target.Y(args.a, args.b)
            }
            12 -> {
                val state = first as f6.f_2
                val runnable = second as Runnable
                synchronized(state.a) {
                    // Each run lowers k by one unless l is set. Only the run that brings k exactly
                    // to zero calls a and the runnable, and a count below zero stores an
                    // IllegalStateException in m. For example, with k at 2 the first run leaves 1
                    // and does nothing, the second reaches 0 and runs the task, and a third stores
                    // the error.
                    if(!state.l) {
                        state.k--
                        val remaining = state.k
                        if(remaining <= 0L) {
                            if(remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(state.a) { state.m = error }
                            } else {
                                state.a()
                                // Failures of the runnable are not rethrown: an
                                // IllegalStateException is stored in m as it is, any other
                                // Exception is wrapped in one first, and Errors propagate.
                                try {
                                    runnable.run()
                                } catch(e: IllegalStateException) {
                                    synchronized(state.a) { state.m = e }
                                } catch(e: Exception) {
                                    val error = IllegalStateException(e)
                                    synchronized(state.a) { state.m = error }
                                }
                            }
                        }
                    }
                }
            }
            13 -> {
                val dispatcher = first as g7.n_2.a_2
                val data = second as g7.o_2
                dispatcher.b.l(data)
            }
            else -> {
                val collector = first as io.sentry.android.core.b_2
                val activity = second as Activity
                val aggregator = collector.a.a
                val references = aggregator.c
                val iterator = references.iterator()
                // Removes only the first reference whose target is this activity, compared by
                // identity, and breaks right after the remove so iteration does not go on over the
                // changed collection. The frame-metrics listener is removed from the window
                // whether or not a match was found.
                while(iterator.hasNext()) {
                    val reference = iterator.next()
                    if(reference.get() === activity) {
                        references.remove(reference)
                        break
                    }
                }
                activity.window.removeOnFrameMetricsAvailableListener(aggregator.d)
            }
        }
    }
}
