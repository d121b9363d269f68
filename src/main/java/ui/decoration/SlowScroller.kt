/*
 * A smooth scroller whose pace follows the SPEED constant and the screen density.
 */
package ui.decoration

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowScroller(context: Context) : LinearSmoothScroller(context) {

    private val SPEED = 50f

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: at 500 dpi this is 0.1, and a larger SPEED scrolls slower.
        return SPEED / displayMetrics.densityDpi
    }
}
