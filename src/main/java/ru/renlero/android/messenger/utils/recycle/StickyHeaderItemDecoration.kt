/*
 * Draws one pinned date header over the top of a RecyclerView, bound through StickyHeaderCallback
 * to the closest header position at or above the first visible child. A single cached m_block_date
 * view is measured to the list's width and laid out at the origin; canvas translation places it
 * and pushes it up as the next header row arrives. g hides header rows at or above topOffset so
 * they don't show twice.
 */
package ru.renlero.android.messenger.utils.recycle

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.withTranslation
import androidx.recyclerview.widget.RecyclerView

import android.view.LayoutInflater
import com.google.android.play.core.appupdate.UiHelpers

import io.sentry.ViewTextHelpers

import ru.renlero.android.messenger.framework.presentation.common.view.recycler.AlertTimer
import ru.renlero.seller_app.R

internal class StickyHeaderItemDecoration(
    callback: AlertTimer.AlertMapperResult,
    private val topOffset: Int,
    private val verticalGap: Int,
) : RecyclerView.l_2() {
    private val callback: StickyHeaderCallback = callback
    private var headerView: View? = null
    private var headerLayoutId: Int? = null

    override fun g(c: Canvas, parent: RecyclerView, state: RecyclerView.x_2) {
        // Header items that reached the top offset are hidden behind the sticky header
        UiHelpers.children(parent)
            .filter { isStickyHeaderView(callback, parent, it) }
            .forEach { header -> header.visibility = if (header.top > topOffset) View.VISIBLE else View.GONE }
    }

    override fun h(c: Canvas, parent: RecyclerView, state: RecyclerView.x_2) {
        val topView = parent.getChildAt(0) ?: return

        val topChildPosition = RecyclerView.K(topView)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        // Scans upward from the top child. With the top child at 7 and headers at 0 and 5,
        // position 5 is bound; with no header above, nothing is drawn.
        val headerPosition = (topChildPosition downTo 0)
            .firstOrNull { callback.isHeaderPosition(it) }
            ?: return

        var currentHeader: View? = headerView
        callback.clearHeader()

        // headerLayoutId is only ever set to m_block_date, so in practice the view is inflated
        // once and then reused.
        if (headerLayoutId == null || headerLayoutId != R.layout.m_block_date || currentHeader == null) {
            currentHeader = LayoutInflater.from(parent.context)
                .inflate(R.layout.m_block_date, parent, false)
                .apply { ViewTextHelpers.updatePadding(this, 0, topOffset, 0, 0, 13) }

            headerLayoutId = R.layout.m_block_date
            headerView = currentHeader
        }

        callback.bindHeader(currentHeader, headerPosition)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An unspecified height lets the header take its own height, while its width matches the
        // list minus padding.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        currentHeader.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, currentHeader.layoutParams.width),
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, currentHeader.layoutParams.height)
        )

        currentHeader.layout(0, 0, currentHeader.measuredWidth, currentHeader.measuredHeight)

        val isItemHeader = isStickyHeaderView(callback, parent, topView)
        // The flag passed is false only when the top child is itself a header row still below
        // topOffset, which g leaves visible in place.
        ViewTextHelpers.setShown(currentHeader, !isItemHeader || topView.top <= topOffset)

        if (currentHeader.visibility == View.GONE) return

        val headerBottom = currentHeader.bottom + verticalGap
        val nextHeader = UiHelpers.children(parent)
            .firstOrNull { it.bottom + topOffset > headerBottom && it.top <= headerBottom }

        if (nextHeader != null && isStickyHeaderView(callback, parent, nextHeader)) {
            // Keeps the pinned header just above the next header. A next top of 120, height 80 and
            // gap 10 give 30; a next top of 60 gives -30, partly off screen.
            val translateY = nextHeader.top - currentHeader.height - verticalGap
            c.withTranslation(y = translateY.toFloat()) {
                currentHeader.draw(c)
            }
        } else {
            c.withTranslation(y = 0f) {
                currentHeader.draw(c)
            }
        }
    }

    private fun isStickyHeaderView(callback: StickyHeaderCallback, parent: RecyclerView, view: View) = when (RecyclerView.K(view)) {
        RecyclerView.NO_POSITION -> false
        else -> callback.isHeaderPosition(RecyclerView.K(view))
    }
}
