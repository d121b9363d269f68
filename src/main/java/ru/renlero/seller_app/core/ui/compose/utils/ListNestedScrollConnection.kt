/*
 * Tracks an overscroll offset, kept between minus the limit and zero, from vertical pre-scroll
 * deltas. It only changes while the list's last visible item still runs past the viewport end. The
 * offset is exposed as Compose state for a view to follow. The list still receives every delta,
 * because nothing is reported as consumed.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ListNestedScrollConnection(
    private val overscrollLimit: Float,
    val listState: LazyListState
) : NestedScrollConnection {

    private val overscrollOffset = mutableStateOf(0f)

    /** The current offset, for the view it moves. */
    val offset: State<Float> get() = overscrollOffset

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y

        val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
        if (lastItem != null) {
            val lastItemEnd = lastItem.offset + lastItem.size
            val viewportEnd = listState.layoutInfo.viewportEndOffset

            val summaryOverscrollOffset = overscrollLimit
            // The offset only moves while more content lies below the viewport; otherwise it stays
            // unchanged.
            if (lastItemEnd > viewportEnd) {
                if (dy < 0f) {
                    val firstItem = listState.layoutInfo.visibleItemsInfo.firstOrNull {
                        it.index == 0
                    }
                    // When item 0 is not visible the result is null, which also differs from 0, so
                    // the offset keeps moving toward minus the limit.
                    if (firstItem?.offset != 0) {
                        // Example: limit 100, offset -80 and dy -30 give -110, which is clamped to
                        // -100.
                        overscrollOffset.value = (overscrollOffset.value + dy).coerceIn(
                            -summaryOverscrollOffset,
                            0f
                        )
                    }
                } else if (dy > 0f) {
                    overscrollOffset.value = (overscrollOffset.value + dy).coerceIn(
                        -summaryOverscrollOffset,
                        0f
                    )
                }
            }
        }
        return Offset.Zero
    }
}
