/*
 * Spaces reason tags: every item gets 12dp below it and 8dp to its right, except the last item,
 * which has no right gap. Views whose adapter is not a RateReasonsAdapter get no offsets.
 */
package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.uikit.util.Dimens

class ReasonSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? RateReasonsAdapter ?: return
        val endOffset = if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            0
        } else {
            Dimens.SIZE_8DP
        }

        outRect.right = endOffset
        outRect.bottom = Dimens.SIZE_12DP
    }
}
