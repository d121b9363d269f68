/*
 * Bridges Compose nested scrolling to the View nested-scroll system by forwarding Compose deltas
 * and velocities to the view's scrolling parents through one NestedScrollingChildHelper. Pre- and
 * post-scroll each start a nested scroll on the delta's axes, dispatch the rounded delta, and
 * return what the parent consumed as an Offset. Pre-fling dispatches the negated velocity and then
 * stops the nested scroll that is still active.
 */
package ru.renlero.seller_app.common.presentation.compose.util

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.ceil
import kotlin.math.floor
import scrollinterop.toOffsetPx
import scrollinterop.toViewType
import scrollinterop.toViewVectorAxes

/**
 * A [NestedScrollConnection] which dispatches all events to the nested scrolling parents of the view
 * through [NestedScrollingChildHelper].
 *
 * @param view The [View] whose nested scrolling is dispatched.
 */
public class ViewInteropNestedScrollConnection(val view: View) : NestedScrollConnection {

    /**
     * Sets the view's own nested-scrolling flag, in addition to the helper's flag set below.
     */
    init {
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    private val viewHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).also { it.isNestedScrollingEnabled = true }
    }
    /**
     * A two-element buffer for the x and y pixels a parent consumed. It is reused across events
     * and zeroed before each dispatch, so a parent that consumes nothing yields zeros.
     */
    private val tmpArray by lazy(mode = LazyThreadSafetyMode.NONE) { IntArray(2) }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // When no parent accepts a nested scroll on these axes, this returns false and nothing is
        // consumed.
        if (viewHelper.startNestedScroll(
                available.toViewVectorAxes(),
                source.toViewType()
            )
        ) {
            tmpArray.fill(element = 0)
            viewHelper.dispatchNestedPreScroll(
                available.x.toViewScroll(),
                available.y.toViewScroll(),
                tmpArray,
                null,
                source.toViewType()
            )
            return tmpArray.toOffsetPx(available)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (viewHelper.startNestedScroll(
                available.toViewVectorAxes(),
                source.toViewType()
            )
        ) {
            tmpArray.fill(element = 0)
            // Both deltas go through toViewScroll, so a delta of 2.3 is passed as -3 and a delta
            // of -2.3 as 3.
            viewHelper.dispatchNestedScroll(
                consumed.x.toViewScroll(),
                consumed.y.toViewScroll(),
                available.x.toViewScroll(),
                available.y.toViewScroll(),
                null,
                source.toViewType(),
                tmpArray
            )
            return tmpArray.toOffsetPx(available)
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Negated for the View sign convention. If a parent handles the pre-fling, the fling
        // dispatch is skipped. Passing true tells parents that the child consumed the fling.
        val wasScrolled = viewHelper.dispatchNestedPreFling(
            -available.x,
            -available.y
        ) || viewHelper.dispatchNestedFling(
            -available.x,
            -available.y,
            true
        )
        // Ends whichever nested scroll is active, checking touch first.
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        } else if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
        // Claims the whole velocity if a parent reacted, otherwise claims none.
        return if (wasScrolled) available else Velocity.Zero
    }

    // Rounds away from zero and inverts the sign for the View scrolling API.
    private fun Float.toViewScroll(): Int = (if (this >= 0f) ceil(this) else floor(this)).toInt() * -1
}
