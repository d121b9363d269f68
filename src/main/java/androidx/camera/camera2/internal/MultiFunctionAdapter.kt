/*
 * Implements several single-method interfaces in one class. source holds the object that each
 * method reads, and type picks the behaviour only in b and invoke. The methods a, f, apply and c
 * ignore type and always cast source to one fixed class, so an instance works only for the
 * interfaces that match the source it was built with.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import java.util.Arrays

// Adapts the source object to several single-method callback interfaces, chosen by type.
class MultiFunctionAdapter(val type: Int, val source: Any?) : m.a_2, CallbackToFutureAdapter.b_2,
        androidx.compose.ui.graphics.colorspace.i_2, f7.m_2.a_2, u5.a_2.d_2, o6.u_2.a_2 {
    override fun a(l: Long): Long {
        val params = source as u5.p_2
        // Multiplies l by e, divides by one million and passes the result to i with bounds 0 and
        // j-1. For example, l of 2000000 and e of 44100 give 88200 before i.
        return f7.a0_2.i(l*params.e/1000000L, 0L, params.j-1L)
    }

    override fun b(completer: CallbackToFutureAdapter.a_2) = when(type) {
        1 -> {
            val surface = source as DeferrableSurface
            // The completer is stored under the lock on a, and the returned string serves only as
            // a label.
            synchronized(surface.a) { surface.d = completer }
            "DeferrableSurface-termination($surface)"
        }
        else -> {
            val future = source as com.google.common.util.concurrent.ListenableFuture<*>
            u.f_2.g(false, future, completer, com.google.android.play.core.appupdate.UiHelpers.M())
            "nonCancellationPropagating[$future]"
        }
    }

    override fun f(d: Double): Double {
        val function = source as androidx.compose.ui.graphics.colorspace.n_2
        val l = function.e*function.d
        // Inputs at or above e times d take the power formula and smaller inputs take the linear
        // one.
        return if(d >= l) (Math.pow(d-function.f, 1.0/function.a)-function.c)/function.b else (d-function.g)/function.d
    }

    override fun apply(o: Any?): Any? {
        val p = source as ProcessingCaptureSession
        val captureSession = p.d
        // apply must run only after session initialization: checkState rejects any other state,
        // and every session surface must be a y0_2.
        CoreHelpers.checkState("Invalid state state:${p.j}", p.j == ProcessingCaptureSession.ProcessorState.SESSION_INITIALIZED)
        val sessionSurfaces = p.h.b()
        val surfaces: MutableList<androidx.camera.core.impl.y0_2> = ArrayList()
        for(surface in sessionSurfaces) {
            CoreHelpers.checkState("Surface must be SessionProcessorSurface", surface is androidx.camera.core.impl.y0_2)
            surfaces.add(surface as androidx.camera.core.impl.y0_2)
        }
        p.g = r0_2(captureSession, surfaces)
        p.a_5.g()
        // The state changes before any stored f or k is replayed, and k is cleared before d runs
        // so those configs are sent once.
        p.j = ProcessingCaptureSession.ProcessorState.ON_CAPTURE_SESSION_STARTED
        val previous = p.f
        if(previous != null) p.f(previous)
        if(p.k != null) {
            val captureConfigs = Arrays.asList(p.k!!)
            p.k = null
            p.d(captureConfigs)
        }
        return null
    }

    override fun invoke(o: Any?) {
        when(type) {
            5 -> {
                val player = source as com.google.android.exoplayer2.k_2
                val listener = o as com.google.android.exoplayer2.w_2.b_2?
                listener!!.e(player.B)
            }
            else -> { (o as q5.w_2).javaClass }
        }
    }

    fun c(o: Any?) {
        (source as g0_2).accept(o)
    }
}
