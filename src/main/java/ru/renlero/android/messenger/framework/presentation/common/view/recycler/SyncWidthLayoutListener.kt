/*
 * Widens a container to match a compat view once that view has been laid out, then stops
 * listening.
 */
package ru.renlero.android.messenger.framework.presentation.common.view.recycler

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import io.sentry.ViewTextHelpers

class SyncWidthLayoutListener(
        compatView: LinearLayoutCompat,
        group: ViewGroup) : ViewTreeObserver.OnGlobalLayoutListener {

    val compatView: View = compatView
    val container: View = group

    override fun onGlobalLayout() {
        val measured = compatView
        // A zero width or height means measuring hasn't happened yet, so the listener stays
        // registered for the next layout pass.
        if (measured.measuredWidth > 0 && measured.measuredHeight > 0) {
            measured.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val compat: View = measured as ViewGroup
            // The container only grows: a compat width of 300 against 250 makes it 300, while 200
            // leaves it at 250.
            if (compat.width > container.width) {
                ViewTextHelpers.setWidth(container, compat.width)
            }
        }
    }
}
