package ru.renlero.seller_app.core.ui.presentation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.decoration.SlowScroller

/**
 * Special class to provide Smooth Scrolling to The Recyclerview.
 *
 * Sample usage
 *
 * recyclerView.layoutManager = SpeedyLinearLayoutManager(context)
 * recyclerView.smoothScrollToPosition( position )
 *
 */
class SpeedyLinearLayoutManager(val context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    /**
     * The recyclerView and state arguments are ignored. Each call builds a fresh SlowScroller from this
     * manager's context and passes it the target position.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val speedyLinearSmoothScroller = SlowScroller(context)
        speedyLinearSmoothScroller.targetPosition = position
        startSmoothScroll(speedyLinearSmoothScroller)
    }

}
