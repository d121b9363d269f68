/*
 * Draws a divider drawable under each visible RecyclerView child except the last, spanning the
 * width inside the horizontal padding.
 */
package ui.decoration

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.appupdate.UiHelpers
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R

class DividerDecoration : RecyclerView.ItemDecoration() {

    val dividerDrawableId = R.drawable.shape_divider_default
    val skipFirst = false

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The drawable is looked up on every draw pass; if it is null, nothing is drawn.
        val divider = ViewTextHelpers.drawable(parent, dividerDrawableId)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // The range ends before the last child, and skipFirst also drops the first child.
        for (i in (if (skipFirst) 1 else 0) until childCount - 1) {
            val child = UiHelpers.childAt(i, parent)!!
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val bottom = top + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
