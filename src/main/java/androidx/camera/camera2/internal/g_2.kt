/*
 * Bundles many callback interfaces behind one class. Every override casts u to the type that
 * callback needs. t picks the branch in c, invoke, attachCompleter and accept. The callbacks cover
 * camera image and completer hand-off, a colour-space transfer step, ExoPlayer listener calls,
 * display refresh timing, Sentry option setup and pull-to-refresh.
 */
package androidx.camera.camera2.internal

import android.view.Display
import androidx.camera.view.PreviewView
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.util.Log
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import java.util.concurrent.RejectedExecutionException
import monitoring.SentryInitializer
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel

// Shared callback implementation: t selects the behaviour, u holds the captured target.
class g_2(@JvmField val t: Int, @JvmField val u: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    m.a_2,
    androidx.compose.ui.graphics.colorspace.i_2,
    z4.d_2.a_2,
    f7.m_2.a_2,
    com.google.android.exoplayer2.m_2.e,
    f7.f_2,
    g7.i_2.b_2.a_2,
    io.sentry.util.c_2.a_2,
    SwipeRefreshLayout.OnRefreshListener,
    io.sentry.Sentry.OptionsConfiguration,
    androidx.camera.core.impl.h0_2.a_2 {

    /**
     * The input is ignored, and the only effect is moving u to STREAMING.
     */
    override fun apply(input: Any?): Any? {
        (u as androidx.camera.view.a_2).a(PreviewView.StreamState.STREAMING)
        return null
    }

    /**
     * Sets Sentry's DSN from the initializer and turns on the uncaught-exception handler on the
     * Android options.
     */
    override fun a(p1: SentryOptions?) {
        val u = this.u as SentryInitializer
        val options = p1 as SentryAndroidOptions
        options.setDsn(u.dsn)
        options.setEnableUncaughtExceptionHandler(true)
    }

    override fun f(d: Double): Double {
        val u = this.u as Rgb
        val x = a.a_2.A(d, u.e, u.f)
        return u.m.f(x)
    }

    /**
     * When t is 0, the image is handed to post-processing. Any other t completes a future with the
     * acquired image.
     */
    override fun c(image: androidx.camera.core.impl.h0_2) {
        when (t) {
            0 -> {
                val u = this.u as androidx.camera.core.v_2
                // If the executor rejects the task, the proxy is closed here, because the task
                // that would receive it never runs.
                val proxy = image.h()
                try {
                    u.d.execute(androidx.appcompat.app.r_2(u, 5, proxy))
                } catch (e: RejectedExecutionException) {
                    androidx.camera.core.r0_2.b(
                        "CaptureProcessorPipeline",
                        "The executor for post-processing might have been shutting down or terminated!"
                    )
                    proxy.close()
                }
            }
            else -> {
                val u = this.u as CallbackToFutureAdapter.Completer<Any?>
                try {
                    val proxy = image.d()
                    // A null image fails the completer. If set() returns false because the future
                    // is already done or cancelled, the proxy is closed, since nothing took
                    // ownership of it.
                    if (proxy == null) {
                        u.setException(IllegalStateException("Unable to acquire image"))
                    } else if (!u.set(proxy)) {
                        proxy.close()
                    }
                } catch (e: IllegalStateException) {
                    u.setException(e)
                }
            }
        }
    }

    /**
     * When t is 5, u.e is passed to g(). Any other t passes the captured object itself to i().
     */
    override fun invoke(t: Any?) {
        if (this.t == 5) {
            val u = this.u as p5.w_2
            (t as com.google.android.exoplayer2.w_2.b_2).g(u.e)
        } else {
            val u = this.u as com.google.android.exoplayer2.r_2
            (t as com.google.android.exoplayer2.w_2.b_2).i(u)
        }
    }

    /**
     * Both branches queue a task that carries the completer on the target's executor. Each returns
     * a label that describes the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String = when (t) {
        0 -> {
            val u = this.u as p_2
            val task = k_2(u, 0, completer)
            u.c.execute(task)
            "updateSessionConfigAsync"
        }
        else -> {
            val u = this.u as t.c_2
            val task = v_2(u, 3, completer)
            u.d.execute(task)
            "addCaptureRequestOptions"
        }
    }

    override fun onRefresh() {
        val u = this.u as DialogsViewModel
        u.refresh()
    }

    /**
     * k is the frame time in nanoseconds and l is 80% of it. For example, 60 Hz gives k = 16666666
     * and l = 13333332 after integer division.
     */
    override fun e(display: Display?) {
        val u = this.u as g7.i_2
        if (display != null) {
            u.k = (1e9 / display.refreshRate).toLong()
            u.l = u.k * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // When no display is available, both fields get the same fixed negative value.
            u.k = -9223372036854775807L
            u.l = -9223372036854775807L
        }
    }

    /**
     * When t is 8, the captured exception is reported through e(). Otherwise a warning is logged
     * only when hint.d() returns false.
     */
    override fun accept(drmError: Any?) {
        if (t == 8) {
            val u = this.u as Exception
            (drmError as com.google.android.exoplayer2.drm.b_2.a_2).e(u)
        } else {
            val u = this.u as io.sentry.n_2
            val hint = drmError as io.sentry.hints.e
            if (!hint.d()) {
                val level = SentryLevel.WARNING
                val args = arrayOfNulls<Any>(0)
                u.e.c(level, "Timed out waiting for envelope submission.", *args)
            }
        }
    }
}
