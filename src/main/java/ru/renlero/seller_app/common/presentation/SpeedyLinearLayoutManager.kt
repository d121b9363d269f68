/*
 * Replaces LinearLayoutManager's smooth scrolling with scrolling at a fixed time per inch of
 * screen. smoothScrollToPosition builds a SpeedyScroller aimed at the given position and hands it
 * to startSmoothScroll. The scroller overrides only the per-pixel speed.
 */
package ru.renlero.seller_app.common.presentation

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Линейный список с разумной скоростью скроллинга. Не мгновенной и не как черепаха.
 */
public class SpeedyLinearLayoutManager(
    private val context: Context,
    layoutId: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, layoutId, reverseLayout) {

    public override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = SpeedyScroller(context)
        smoothScroller.targetPosition = position

        startSmoothScroll(smoothScroller)
    }

    private class SpeedyScroller(context: Context) : LinearSmoothScroller(context) {
        public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // At 50 ms per inch and 400 dpi this gives 0.125 ms per pixel, so each inch takes 50
            // ms on any screen density.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }

    private companion object {
        private const val MILLISECONDS_PER_INCH = 50f
    }
}
