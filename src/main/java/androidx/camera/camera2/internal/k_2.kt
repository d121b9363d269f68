/*
 * Runs one deferred action chosen by kind, casting target and argument to the types that action
 * needs, so a single Runnable class can be posted to an executor for many unrelated callers. Kinds
 * 0 to 2 and 6 drive camera work: scheduling a capture-sequence future, pruning capture-result
 * listeners, detaching use cases and closing the camera, and turning camera state into preview
 * stream state. Kinds 3 to 5 forward camera framework callbacks, 7 to 10 run player, audio and
 * network deliveries, and 11 to 14 run error-reporting lifecycle and profiling steps. Kind 15 and
 * every unmatched kind act on views.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.os.Debug
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.CameraInternal
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers

import io.sentry.SentryLevel
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.SentryAndroidOptions

import java.io.File
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit

import databinding.OverlayBinding
import widget.ViewAction

/**
 * target and argument are untyped, and each kind expects one specific pair of types, so a wrong
 * pairing surfaces only as a ClassCastException when run() executes.
 */
class k_2(val target: Any?, val kind: Int, val argument: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // kind is fixed at construction, so one instance always performs the same action each time
        // it runs.
        when (kind) {

            0 -> {
                val control = target as p_2
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                // The resolver l_2 is bound to the sequence id read here, and its future is handed
                // with the caller's completer to u.f_2.g on the UiHelpers.M() executor.
                val sequenceId = control.s()
                u.f_2.g(
                    true,
                    CallbackToFutureAdapter.getFuture(l_2(sequenceId, control)),
                    completer,
                    com.google.android.play.core.appupdate.UiHelpers.M()
                )
            }

            // Drops the result listeners that report they are done with this result.
            1 -> {
                val callback = target as p_2.b_2
                val result = argument as TotalCaptureResult
                // Finished listeners are collected first and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val finished = HashSet<p_2.c_2>()
                val listeners = callback.a as HashSet<p_2.c_2>
                for (listener in listeners) {
                    if (listener.a(result)) {
                        finished.add(listener)
                    }
                }
                if (!finished.isEmpty()) {
                    listeners.removeAll(finished)
                }
            }

            // Detaches the use cases and closes the camera once nothing is attached any more.
            2 -> {
                val camera = target as Camera2CameraImpl
                val useCases = argument as List<Camera2CameraImpl.f_2>
                val detached = ArrayList<String>()
                var hasPreview = false
                for (useCase in useCases) {
                    val attachState = camera.t
                    val name = useCase.c()
                    val infos = attachState.b
                    // A use case counts as attached only if its name is in the map and that
                    // entry's b flag is set; absent names short-circuit to false before the cast.
                    if (if (!infos.containsKey(name)) false else (infos.get(name) as androidx.camera.core.impl.e1_2.a_2).b) {
                        val state = camera.t
                        val removedName = useCase.c()
                        // Removing the name here makes duplicates harmless: two entries with the
                        // same name detach once, since the second no longer finds the key.
                        state.b.remove(removedName)
                        detached.add(useCase.c())
                        // hasPreview is set when any detached use case reports x0_2 as its class.
                        if (useCase.d() == androidx.camera.core.x0_2::class.java) {
                            hasPreview = true
                        }
                    }
                }
                // When nothing in the list was attached, no log, state change or close happens at
                // all.
                if (!detached.isEmpty()) {
                    camera.q("Use cases [" + TextUtils.join(", ", detached) + "] now DETACHED for camera", null)
                    if (hasPreview) {
                        Objects.requireNonNull(camera.A.h)
                    }
                    camera.n()
                    // With no use cases left, the camera is closed; the current state decides
                    // whether it returns to INITIALIZED, moves to CLOSING and calls o(), or
                    // cancels an open in progress.
                    if (camera.t.b().isEmpty()) {
                        camera.A.h()
                        camera.A()
                        camera.A.q(false)
                        camera.F = camera.v()
                        camera.q("Closing camera.", null)
                        when (camera.x) {
                            Camera2CameraImpl.InternalState.PENDING_OPEN -> {
                                // From PENDING_OPEN the code asserts D is still null before going
                                // back to INITIALIZED.
                                CoreHelpers.checkState(null, camera.D == null)
                                camera.B(Camera2CameraImpl.InternalState.INITIALIZED)
                            }
                            Camera2CameraImpl.InternalState.OPENED -> {
                                camera.B(Camera2CameraImpl.InternalState.CLOSING)
                                camera.o()
                            }
                            Camera2CameraImpl.InternalState.OPENING,
                            Camera2CameraImpl.InternalState.REOPENING -> {
                                // B.a() is called before the state becomes CLOSING; only when it
                                // returns true must u() hold and r() run.
                                val cancelled = camera.B.a()
                                camera.B(Camera2CameraImpl.InternalState.CLOSING)
                                if (cancelled) {
                                    CoreHelpers.checkState(null, camera.u())
                                    camera.r()
                                }
                            }
                            else -> camera.q("close() ignored due to being in state: " + camera.x, null)
                        }
                    } else {
                        // Use cases remain, so the camera stays open and x() is invoked only when
                        // the state is OPENED.
                        camera.H()
                        camera.A()
                        if (camera.x == Camera2CameraImpl.InternalState.OPENED) {
                            camera.x()
                        }
                    }
                }
            }

            // Kinds 3 to 5 each forward one camera framework callback to the object held by a
            // wrapper, so the call lands on whichever executor this runnable was posted to.
            3 -> {
                val wrapper = target as p.f_2.c_2
                val session = argument as CameraCaptureSession
                wrapper.a.onReady(session)
            }

            4 -> {
                val wrapper = target as p.s_2.b_2
                val device = argument as CameraDevice
                wrapper.a.onDisconnected(device)
            }

            5 -> {
                val wrapper = target as p.y_2.a_2
                val cameraId = argument as String
                wrapper.b.onCameraUnavailable(cameraId)
            }

            // Maps the reported camera state onto the preview stream state.
            6 -> {
                val observerWrapper = target as androidx.camera.core.impl.k0_2.a_2
                val update = argument as androidx.camera.core.impl.k0_2.b_2
                // Nothing happens when the wrapper's t flag reads false, so the observer gets no
                // update in that case.
                if (observerWrapper.t.get()) {
                    val error = update.b
                    val observer = observerWrapper.u
                    // A null b means the update carries a state value; a non-null b is handled as
                    // an error that cancels any pending chain and sets IDLE.
                    if (error == null) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        val streamObserver = observer as androidx.camera.view.a_2
                        val state = update.a as CameraInternal.State
                        // CLOSING, CLOSED, RELEASING and RELEASED take the else branch, which sets
                        // IDLE and tears down any running chain.
                        if (state != CameraInternal.State.CLOSING && state != CameraInternal.State.CLOSED
                            && state != CameraInternal.State.RELEASING && state != CameraInternal.State.RELEASED
                        ) {
                            // Flag f prevents a second start: for OPENING then OPEN, the chain
                            // starts on OPENING and OPEN is skipped because f is already true.
                            if ((state == CameraInternal.State.OPENING || state == CameraInternal.State.OPEN
                                        || state == CameraInternal.State.PENDING_OPEN) && !streamObserver.f
                            ) {
                                streamObserver.a(PreviewView.StreamState.IDLE)
                                val callbacks = ArrayList<Any?>()
                                val cameraInfo = streamObserver.a
                                // e keeps the chained future so a later close or error can cancel
                                // it; the extra stages run on the UiHelpers.M() executor.
                                streamObserver.e = u.f_2.h(
                                    u.d_2.a(CallbackToFutureAdapter.getFuture(z.b_2(0, streamObserver, cameraInfo, callbacks)))
                                        .d(z.c_2(streamObserver), com.google.android.play.core.appupdate.UiHelpers.M()),
                                    g_2(2, streamObserver),
                                    com.google.android.play.core.appupdate.UiHelpers.M()
                                )
                                u.f_2.a(
                                    streamObserver.e,
                                    z.d_2(streamObserver, callbacks, cameraInfo),
                                    com.google.android.play.core.appupdate.UiHelpers.M()
                                )
                                // f is set only after e and its callback are in place, so the
                                // close branch always finds the future it must cancel.
                                streamObserver.f = true
                            }
                        } else {
                            streamObserver.a(PreviewView.StreamState.IDLE)
                            // cancel(false) does not interrupt a stage already running; e is
                            // cleared so the chain is not cancelled twice.
                            if (streamObserver.f) {
                                streamObserver.f = false
                                val future = streamObserver.e
                                if (future != null) {
                                    future.cancel(false)
                                    streamObserver.e = null
                                }
                            }
                        }
                    } else {
                        // On an error the pending chain is cancelled whether or not f is set, but
                        // f itself is left unchanged.
                        val streamObserver = observer as androidx.camera.view.a_2
                        val future = streamObserver.e
                        if (future != null) {
                            future.cancel(false)
                            streamObserver.e = null
                        }
                        streamObserver.a(PreviewView.StreamState.IDLE)
                    }
                }
            }

            7 -> {
                val task = target as t4.n_2
                val action = argument as Runnable
                // The action runs only when task.u is non-null; otherwise it is dropped without
                // notice.
                if (task.u != null) {
                    action.run()
                }
            }

            8 -> {
                val player = target as com.google.android.exoplayer2.m_2
                val message = argument as com.google.android.exoplayer2.x_2
                try {
                    synchronized(message) {}
                    // b(true) sits in finally, so it runs whether h returns or throws; an
                    // ExoPlaybackException is logged and rethrown as an unchecked
                    // RuntimeException.
                    try {
                        message.a.h(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    f7.a_2.h("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            9 -> {
                val dispatcher = target as com.google.android.exoplayer2.audio.a_2.a_3
                val counters = argument as s5.e
                // Passes the counters object to dispatcher.b through V.
                dispatcher.b.V(counters)
            }

            10 -> {
                val networkObserver = target as f7.q_2
                val listener = argument as f7.q_2.a_2
                // The network type is read under the lock on c, but the listener is called after
                // the lock is released, so the callback never runs while holding it.
                val networkType = synchronized(networkObserver.c) {
                    networkObserver.d
                }
                listener.a(networkType)
            }

            11 -> {
                (target as ActivityLifecycleIntegration).w(argument as io.sentry.ISpan)
            }

            12 -> {
                val integration = target as ActivityLifecycleIntegration
                val activity = argument as Activity
                // Whatever E holds for this activity is passed to l.
                integration.l(integration.E.get(activity))
            }

            // Starts profiling the transaction unless another one is already being profiled.
            13 -> {
                val profiler = target as io.sentry.android.core.m_2
                val transaction = argument as io.sentry.i0_2
                Objects.requireNonNull(profiler.A)
                val options: SentryAndroidOptions = profiler.z
                // Options are read only on the first call, guarded by D; later calls reuse the t
                // and v computed then, even if options change.
                if (!profiler.D) {
                    profiler.D = true
                    val tracesDirPath = options.profilingTracesDirPath
                    if (!options.isProfilingEnabled) {
                        options.logger.c(SentryLevel.INFO, "Profiling is disabled in options.")
                    } else if (tracesDirPath == null) {
                        options.logger.c(
                            SentryLevel.WARNING,
                            "Disabling profiling because no profiling traces dir path is defined in options."
                        )
                    } else {
                        val tracesHz = options.profilingTracesHz
                        if (tracesHz <= 0) {
                            options.logger.c(
                                SentryLevel.WARNING,
                                "Disabling profiling because trace rate is set to %d",
                                tracesHz
                            )
                        } else {
                            // t is the sampling interval in microseconds, 1,000,000 / tracesHz
                            // with integer division, e.g. 101 Hz gives 9900.
                            profiler.t = TimeUnit.SECONDS.toMicros(1L).toInt() / tracesHz
                            profiler.v = File(tracesDirPath)
                        }
                    }
                }
                val tracesDir = profiler.v
                // Profiling needs a traces directory, a non-zero interval and a writable
                // directory; otherwise the transaction is skipped without a log.
                if (tracesDir != null && profiler.t != 0 && tracesDir.canWrite()) {
                    // E counts transactions being profiled; only the first (count 1) starts
                    // tracing, and any other is rolled back to its previous value and logged.
                    val count = profiler.E + 1
                    profiler.E = count
                    if (count == 1) {
                        profiler.u = File(profiler.v, "${UUID.randomUUID()}.trace")
                        // The four collections are cleared so samples from an earlier trace do not
                        // carry into this one.
                        profiler.L.clear()
                        profiler.I.clear()
                        profiler.J.clear()
                        profiler.K.clear()
                        val frameListener = io.sentry.android.core.l_2(profiler)
                        val frameCollector = profiler.G
                        var listenerId: String? = null
                        // A frame listener is registered under a fresh id only when the
                        // collector's z flag is set; otherwise F stays null.
                        if (frameCollector.z) {
                            listenerId = UUID.randomUUID().toString()
                            frameCollector.y.put(listenerId, frameListener)
                            frameCollector.b()
                        }
                        profiler.F = listenerId
                        profiler.w = options.executorService.c(v_2(profiler, 17, transaction))
                        // Wall-clock and CPU start times are taken just before tracing starts and
                        // stored with the transaction in H.
                        profiler.B = SystemClock.elapsedRealtimeNanos()
                        profiler.C = android.os.Process.getElapsedCpuTime()
                        profiler.H = io.sentry.l1_2(transaction, profiler.B, profiler.C)
                        // Writes the sampling trace to u with a 3,000,000-byte buffer, sampling
                        // every t microseconds.
                        Debug.startMethodTracingSampling(profiler.u.path, 3000000, profiler.t)
                        options.logger.c(
                            SentryLevel.DEBUG,
                            "Transaction %s (%s) started and being profiled.",
                            transaction.name,
                            transaction.u().t.toString()
                        )
                    } else {
                        profiler.E = count - 1
                        options.logger.c(
                            SentryLevel.WARNING,
                            "A transaction is already being profiled. Transaction %s (%s) will be ignored.",
                            transaction.name,
                            transaction.u().t.toString()
                        )
                    }
                }
            }

            14 -> {
                (target as AppLifecycleIntegration).h(argument as io.sentry.b0_2)
            }

            15 -> {
                ViewAction.perform(target as ViewAction, argument as View)
            }

            else -> {
                // Any kind not matched above, including negative values, removes the binding's
                // root view from rootView.
                val rootView = target as ViewGroup
                val binding = argument as OverlayBinding
                rootView.removeView(binding.root)
            }
        }
    }
}
