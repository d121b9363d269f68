/*
 * Holds two untyped arguments and an integer selector, and on run casts them for the chosen branch
 * and forwards one event. The events cover use-case changes on the camera, capture-session and
 * camera-device callbacks, camera availability, surface requests, queued runnables, batched player
 * updates and error reports. Branches share no state. A type above 10, or a negative one, reaches
 * the else branch.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import androidx.camera.core.SurfaceRequest
import io.sentry.android.core.ActivityLifecycleIntegration

// Dispatches one of several events with two arguments, chosen by type.
class DispatchRunnable(val first: Any?, val type: Int, val second: Any?) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val camera = first as Camera2CameraImpl
                val id = second as String
                // Logs the inactive use case, passes its id to c on t, then calls H, in that
                // order.
                camera.q("Use case $id INACTIVE", null)
                camera.t.c(id)
                camera.H()
            }
            1 -> {
                val camera = first as Camera2CameraImpl
                @Suppress("UNCHECKED_CAST")
                val useCases = second as List<Nothing>
                // The control is read before E runs, so h is called on that same object in finally
                // even when E throws.
                val control = camera.A
                try {
                    camera.E(useCases)
                } finally {
                    control.h()
                }
            }
            2 -> {
                val callback = first as p.f_2.c_2
                val session = second as CameraCaptureSession
                callback.a.onConfigured(session)
            }
            3 -> {
                val callback = first as p.s_2.b_2
                val device = second as CameraDevice
                callback.a.onOpened(device)
            }
            4 -> {
                val callback = first as p.y_2.a_2
                val cameraId = second as String
                callback.b.onCameraAvailable(cameraId)
            }
            5 -> {
                val view = first as androidx.camera.view.d_2
                val request = second as SurfaceRequest
                val callback = view.f
                // Stores the request and its size on the callback and resets w before calling b.
                // When b returns false, the holder gets a fixed size equal to the request's size
                // and a log line records the wait.
                callback.a()
                callback.u = request
                val size = request.b
                callback.t = size
                callback.w = false
                if(!callback.b()) {
                    androidx.camera.core.r0_2.a("SurfaceViewImpl", "Wait for new Surface creation.")
                    view.e.holder.setFixedSize(size.width, size.height)
                }
            }
            6 -> {
                val executor = first as androidx.lifecycle.f_2
                val runnable = second as Runnable
                // A refused offer throws IllegalStateException before a is reached, so a full
                // queue never triggers a.
                if(!executor.d.offer(runnable)) throw IllegalStateException("cannot enqueue any more runnables")
                executor.a()
            }
            7 -> {
                val holder = first as t4.m_2
                val error = second as Throwable
                (holder.a.u as t4.o_2).h(error)
            }
            8 -> {
                val player = first as com.google.android.exoplayer2.k_2
                val update = second as com.google.android.exoplayer2.m_2.d_2
                // Subtracts the update's count c from the pending count w and records the flagged
                // values. The rest runs only when w reaches exactly zero, so several updates fold
                // into one call to p0. For example, w of 3 and c of 2 leave 1, and only x, y and z
                // may change.
                player.w -= update.c
                if(update.d) {
                    player.x = update.e
                    player.y = true
                }
                if(update.f) {
                    player.z = update.g
                }
                if(player.w == 0) {
                    val timeline = update.b.a
                    // When p() is false for the stored timeline but true for the new one, F
                    // becomes -1 and G becomes 0.
                    if(!player.E.a.p() && timeline.p()) {
                        player.F = -1
                        player.G = 0L
                    }
                    if(!timeline.p()) {
                        val timelines = (timeline as p5.x_2).C
                        // e receives the check that the new list has one entry per element of l,
                        // before each element's b takes the timeline at the same index.
                        f7.a_2.e(timelines.size == player.l.size)
                        for(i in timelines.indices) {
                            player.l[i].b = timelines[i]
                        }
                    }
                    val positionDiscontinuity: Boolean
                    val discontinuityPositionMs: Long
                    if(player.y) {
                        // A discontinuity is reported only when y was set by an earlier update and
                        // then only if b or d differs from the stored state. Its position is d,
                        // plus k.x filled in by g when the timeline's p() and the identifier's a()
                        // are both false.
                        positionDiscontinuity = !update.b.b.equals(player.E.b) || update.b.d != player.E.s
                        discontinuityPositionMs = if(positionDiscontinuity) {
                            if(!timeline.p() && !update.b.b.a()) {
                                timeline.g(update.b.b.a, player.k)
                                update.b.d + player.k.x
                            } else {
                                update.b.d
                            }
                        } else {
                            // unset time
                            -9223372036854775807L
                        }
                    } else {
                        positionDiscontinuity = false
                        discontinuityPositionMs = -9223372036854775807L
                    }
                    // y is cleared before p0 runs, so the next batch starts without a pending
                    // discontinuity.
                    player.y = false
                    player.p0(update.b, 1, player.z, false, positionDiscontinuity, player.x, discontinuityPositionMs, -1)
                }
            }
            9 -> {
                val dispatcher = first as com.google.android.exoplayer2.audio.a_2.a_3
                val error = second as Exception
                dispatcher.b.Q(error)
            }
            10 -> {
                val target = first as io.sentry.g_2
                val scope = second as io.sentry.i0_2
                target.a(scope)
            }
            else -> {
                val integration = first as ActivityLifecycleIntegration
                val transaction = second as io.sentry.ISpan
                integration.w(transaction)
            }
        }
    }
}
