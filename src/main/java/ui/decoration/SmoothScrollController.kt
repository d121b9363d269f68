/*
 * Smooth-scrolls a RecyclerView to its first item going up or its last item going down.
 * isScrolling is only ever set to true here, so a caller must reset it.
 */
package ui.decoration

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.seller_app.core.ui.presentation.VerticalDirection

class SmoothScrollController constructor(private val context: Context) {

    val edgeSizeDp = 30
    private val upSpeed = 350f
    private val downSpeed = 500f

    var isScrolling = false

    private var direction: VerticalDirection? = null

    fun scrollTo(direction: VerticalDirection, view: RecyclerView) {
        // Until the caller clears isScrolling, only a change of direction starts a new scroll.
        if (!isScrolling || this.direction != direction) {
            isScrolling = true
            this.direction = direction

            val (position, speed) = when (direction) {
                VerticalDirection.UP -> 0 to upSpeed
                // An empty or missing adapter gives -1, which is raised to position 0.
                VerticalDirection.DOWN -> ((view.adapter?.itemCount ?: 0) - 1).coerceAtLeast(0) to downSpeed
            }

            // Dividing by density gives milliseconds per pixel: at 400 dpi, DOWN takes 1.25 and UP
            // 0.875, so scrolling down is slower.
            val scroller = SpeedScroller(speed, view.context)
            scroller.targetPosition = position
            // Without a layout manager nothing scrolls, but isScrolling and direction are already
            // set.
            view.layoutManager?.startSmoothScroll(scroller)
        }
    }

    private class SpeedScroller(
        private val speed: Float,
        context: Context,
    ) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speed / displayMetrics.densityDpi
        }
    }
}
