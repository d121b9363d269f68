/*
 * Implements several unrelated callback interfaces in one class. Each override casts u to the type
 * that callback needs, so an instance works only through the interface matching the target it was
 * built with. attachCompleter is the only method that reads t.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import io.sentry.SentryLevel
import kotlin.math.pow

// Shared callback implementation: t selects the behaviour, u holds the captured target.
class e1_2(@JvmField val t: Int, @JvmField val u: Any?) :
    u0_2.a_2,
    CallbackToFutureAdapter.Resolver<Any?>,
    androidx.camera.core.y0_2.e,
    androidx.compose.ui.graphics.colorspace.i_2,
    f7.m_2.a_2,
    io.sentry.util.c_2.a_2 {

    override fun a(bitmap: a2_2) {
        c2_2.w(u as c2_2, bitmap)
    }

    /**
     * Inverts a curve with a power-law segment and a linear segment, switching at the cutoff
     * u.e*u.d. At or above the cutoff it returns (d^(1/a) - c)/b. Below it, it returns d/u.d. For
     * example, with u.e=0.5 and u.d=2 the cutoff is 1, so an input of 0.5 maps to 0.25.
     */
    override fun f(d: Double): Double {
        val u = this.u as androidx.compose.ui.graphics.colorspace.n_2
        val cutoff = u.e * u.d
        return if (d >= cutoff) (d.pow(1.0 / u.a) - u.c) / u.b else d / u.d
    }

    override fun invoke(p1: Any?) {
        p1 as q5.w_2
    }

    /**
     * When t is 2, the completer is stored on the s.p_2 target. Any other t stores it on the
     * camera core target while holding u.h's monitor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String = when (t) {
        2 -> {
            val u = this.u as s.p_2
            u.d = completer
            "WaitForRepeatingRequestStart[$u]"
        }
        else -> {
            val u = this.u as androidx.camera.core.v_2
            synchronized(u.h) {
                u.k = completer
                "CaptureProcessorPipeline-close"
            }
        }
    }

    /**
     * Calls a() on the hint before writing a DEBUG line to the target's logger.
     */
    override fun accept(s: Any?) {
        val u = this.u as io.sentry.transport.b_2.b_3
        val hint = s as io.sentry.hints.d_2
        hint.a()
        u.`this$0`.v.getLogger().c(SentryLevel.DEBUG, "Disk flush envelope fired")
    }
}
