package ru.renlero.seller_app.core.ui.utils

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

/**
 * Gives [view] a short haptic tick when a touch starts on it; the touch itself is left to the
 * view's other handlers (the listener never consumes it).
 */
class HapticFeedbackTouchListener(private val view: View) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        return false
    }
}
