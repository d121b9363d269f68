/*
 * Groups further callback interfaces behind one class. u is cast per callback, and t chooses the
 * branch in invoke and attachCompleter. The callbacks cover a colour-space transfer curve, player
 * listener calls, completer capture for camera sessions and image readers, a single numeric
 * hand-off in c, and a decoder-support score.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import com.stfalcon.chatkit.messages.MessagesListAdapter
import kotlin.math.pow

// Shared callback implementation: t selects the behaviour, u holds the captured target.
class h0_2(@JvmField val t: Int, @JvmField val u: Any?) :
    f0_2.e.a_2,
    CallbackToFutureAdapter.Resolver<Any?>,
    androidx.compose.ui.graphics.colorspace.i_2,
    z1.c_2,
    a5.a_2,
    f7.m_2.a_2,
    MediaCodecUtil.e,
    MessagesListAdapter.c_2 {

    /**
     * At or above u.e, the curve returns (b*d + c)^a. Below u.e, it returns the linear value
     * d*u.d. For example, with a=2, b=1, c=0 and e=0.5, an input of 0.5 gives 0.25.
     */
    override fun f(d: Double): Double {
        val u = this.u as androidx.compose.ui.graphics.colorspace.n_2
        return if (d >= u.e) {
            (u.b * d + u.c).pow(u.a)
        } else {
            d * u.d
        }
    }

    /**
     * t selects which player listener method runs. Any other t only casts the argument.
     */
    override fun invoke(player: Any?) {
        if (t == 8) {
            val u = this.u as p5.w_2
            (player as com.google.android.exoplayer2.w_2.b_2).t(u.n)
        } else if (t == 9) {
            val u = this.u as com.google.android.exoplayer2.k_2
            (player as com.google.android.exoplayer2.w_2.b_2).i(u.C)
        } else {
            player as q5.w_2
        }
    }

    override fun c(b: b5.a_2) {
        val u = this.u as t4.i_2
        u.w0(b.b)
    }

    /**
     * Each branch stores the completer where its target expects it and returns a label that
     * describes the future. Branches 2 and 3 store it inside the target's lock.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String = when (t) {
        1 -> {
            val u = this.u as f0_2.e
            u.a = completer
            "waitFor3AResult"
        }
        2 -> {
            val u = this.u as CaptureSession
            synchronized(u.a) {
                // Under u.a's lock, the null check on u.n guards against replacing a release
                // completer that is still pending.
                CoreHelpers.checkState("Release completer expected to be null", u.n == null)
                u.n = completer
                "Release[session=" + u + "]"
            }
        }
        3 -> {
            val u = this.u as androidx.camera.core.y0_2
            synchronized(u.a) {
                u.k = completer
                "ProcessingImageReader-close"
            }
        }
        else -> {
            val u = this.u as androidx.camera.view.e
            // Here the completer goes into u.k through set() rather than by direct field
            // assignment.
            u.k.set(completer)
            "textureViewImpl_waitForNextFrame"
        }
    }

    /**
     * Scores a decoder factory against u: 1 when c(u) is true and 0 when it is false. A
     * DecoderQueryException gives -1 instead of propagating.
     */
    override fun a(p1: Any?): Int {
        val u = this.u as com.google.android.exoplayer2.n_2
        val factory = p1 as com.google.android.exoplayer2.mediacodec.d_2
        return try {
            if (factory.c(u)) {
                1
            } else {
                0
            }
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }
}
