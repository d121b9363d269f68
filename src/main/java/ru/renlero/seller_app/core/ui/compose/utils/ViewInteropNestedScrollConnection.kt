/*
 * Forwards Compose nested scroll and fling events to the View nested scrolling parents of the
 * wrapped view through a NestedScrollingChildHelper. Each scroll callback first starts a nested
 * scroll on axes taken from the available delta, as touch for drags and non-touch otherwise. It
 * then dispatches the deltas with View sign conventions and reports what the parents consumed from
 * a shared scratch array. Pre-fling dispatches the velocity and then ends the nested scroll.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil
import kotlin.math.floor

class ViewInteropNestedScrollConnection(val view: View) : NestedScrollConnection {
    /**
     * Created lazily without locking and reused by both scroll callbacks as the array the helper
     * writes consumed x and y into.
     */
    private val tmpArray: IntArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }
    private val viewHelper: NestedScrollingChildHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply {
            // The helper's start and dispatch calls do nothing unless nested scrolling is enabled
            // on it.
            setNestedScrollingEnabled(true)
        }
    }

    init {
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // When no parent accepts the nested scroll, nothing is dispatched and Offset.Zero is
        // returned.
        return if (viewHelper.startNestedScroll(
                available.offsetSignFlags,
                if (source == NestedScrollSource.Drag) ViewCompat.TYPE_TOUCH else ViewCompat.TYPE_NON_TOUCH
            )
        ) {
            // Cleared so values from an earlier dispatch are not read back as consumption; as
            // rounding examples, a delta of 2.3 is sent as -3 and -2.3 as 3.
            tmpArray.fill(0)
            // Deltas are rounded away from zero and inverted to the View scroll direction
            viewHelper.dispatchNestedScroll(
                (if (consumed.x >= 0f) ceil(consumed.x) else floor(consumed.x)).toInt() * -1,
                (if (consumed.y >= 0f) ceil(consumed.y) else floor(consumed.y)).toInt() * -1,
                (if (available.x >= 0f) ceil(available.x) else floor(available.x)).toInt() * -1,
                (if (available.y >= 0f) ceil(available.y) else floor(available.y)).toInt() * -1,
                null,
                if (source == NestedScrollSource.Drag) ViewCompat.TYPE_TOUCH else ViewCompat.TYPE_NON_TOUCH,
                tmpArray
            )
            // Builds the reported Offset from the array through clampOffset together with
            // available.
            tmpArray.clampOffset(available)
        } else {
            Offset.Zero
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (viewHelper.startNestedScroll(
                available.offsetSignFlags,
                if (source == NestedScrollSource.Drag) ViewCompat.TYPE_TOUCH else ViewCompat.TYPE_NON_TOUCH
            )
        ) {
            // Same clearing as in onPostScroll; here parents get the delta before the child
            // scrolls.
            tmpArray.fill(0)
            // Deltas are rounded away from zero and inverted to the View scroll direction
            viewHelper.dispatchNestedPreScroll(
                (if (available.x >= 0f) ceil(available.x) else floor(available.x)).toInt() * -1,
                (if (available.y >= 0f) ceil(available.y) else floor(available.y)).toInt() * -1,
                tmpArray,
                null,
                if (source == NestedScrollSource.Drag) ViewCompat.TYPE_TOUCH else ViewCompat.TYPE_NON_TOUCH
            )
            tmpArray.clampOffset(available)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        var nested = false
        // Since nested starts false, this is simply the pre-fling result.
        nested = nested or viewHelper.dispatchNestedPreFling(
            -available.x,
            -available.y
        )
        // Short-circuits: the fling, marked as consumed, is dispatched only when no parent took
        // the pre-fling.
        nested = nested || viewHelper.dispatchNestedFling(
            -available.x,
            -available.y,
            true
        )
        // Ends the touch nested scroll if a parent holds one, else the non-touch one, so at most
        // one is stopped.
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        } else if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        // The whole velocity is reported as used if either dispatch returned true, and none
        // otherwise.
        return if (nested) available else Velocity.Zero
    }
}
