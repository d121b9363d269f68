/*
 * Serves as one callback object for four interfaces, casting the constructor's target and extra to
 * whatever the called method needs, with kind picking the branch inside invoke. onRefresh plays
 * haptic feedback on the target layout before forwarding to the optional listener held in extra.
 */
package app.camera.control

import android.util.SparseArray
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import c7.h_2
import com.google.android.exoplayer2.k_2
import f7.i_2
import f7.m_2
import g7.o_2
import java.util.concurrent.atomic.AtomicReference
import app.callbacks.v_2
import app.callbacks.w_2
import ru.renlero.seller_app.common.presentation.view.ColoredSwipeRefreshLayout

// Shared callback object; kind selects what invoke does.
class MultiTargetAdapter(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, m_2.a_2<Any>, m_2.b_2<Any>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only kind 2 calls out, passing the target's h and extra to the listener's z; other kinds
     * just cast, so a listener of the wrong type throws ClassCastException.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            2 -> {
                val state = target as p5.w_2
                val value = extra as h_2?
                val eventListener = listener as com.google.android.exoplayer2.w_2.b_2
                val constant = k_2.H
                eventListener.z(state.h, value)
            }
            4 -> {
                val value = extra as o_2
                listener as w_2
                val field = value.t
            }
            else -> {
                listener as w_2
            }
        }
    }

    override fun c(source: Any, state: i_2) {
        val vm = target as v_2
        val result = source as w_2
        val jm = vm.x
        val menu = SparseArray<w_2.a_2>(state.b())
        for (x in 0 until state.b()) {
            val availableKey = state.a(x)
            // Throws NullPointerException when a key that state lists at index x has no entry in
            // the target's x map.
            val job = jm.get(availableKey)!!
            menu.append(availableKey, job)
        }
    }

    override fun onRefresh() {
        val srl = target as ColoredSwipeRefreshLayout
        val swipeProgress = extra as SwipeRefreshLayout.OnRefreshListener?
        val defaultFlags = ColoredSwipeRefreshLayout.defaultFlags
        srl.performHapticFeedback(6)
        swipeProgress?.onRefresh()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        (target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
        // With extra "cam" this returns "cam-Surface"; a null extra gives "null-Surface" through
        // string interpolation.
        return "${extra as String?}-Surface"
    }
}
