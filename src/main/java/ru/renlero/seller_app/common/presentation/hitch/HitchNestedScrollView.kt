/*
 * Extends NestedScrollView to start a HitchFrameMonitor session on scroll. On each finger lift it
 * saves the scroll offset in lastScrollY and posts scrollRestoreTask 100 ms later. The
 * hitchScheduled flag limits session starts so that repeated onScrollChanged calls do not restart
 * the session.
 */
package ru.renlero.seller_app.common.presentation.hitch

import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.view.MotionEvent
import androidx.activity.d_2
import androidx.core.widget.NestedScrollView
import hitch.HitchFrameMonitor
import hitch.HitchSession
import ru.renlero.seller_app.R

class HitchNestedScrollView(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs, R.attr.nestedScrollViewStyle) {

    @JvmField
    val scrollRestoreTask: Runnable = d_2(this)
    @JvmField
    var lastScrollY = 0
    @JvmField
    var hitchScheduled = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_UP) {
            lastScrollY = scrollY
            // lastScrollY is captured at release time, before the 100 ms delay lets any fling move
            // scrollY further.
            postDelayed(scrollRestoreTask, 100)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Nothing in this class sets hitchScheduled back to false. Here, only a scroll change that
        // finds it false can start a session.
        if (!hitchScheduled) {
            if (HitchFrameMonitor.startTime != -1L) {
                val choreographer = Choreographer.getInstance()
                val frameCallback = HitchFrameMonitor.frameCallback
                choreographer.removeFrameCallback(frameCallback)
                Choreographer.getInstance().postFrameCallback(frameCallback)
                HitchFrameMonitor.session = HitchSession()
            }
            hitchScheduled = true
        }

        super.onScrollChanged(l, t, oldl, oldt)
    }
}
