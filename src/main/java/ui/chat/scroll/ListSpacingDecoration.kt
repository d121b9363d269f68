/*
 * Sets pixel offsets around the items of a TelroTroAdapter list. Every item can get a top gap, the
 * first item gets a SIZE_16DP left edge, and the right gap is wider after the last item than
 * between items.
 */
package ui.chat.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.uikit.util.Dimens.SIZE_16DP
import app.uikit.util.Dimens.SIZE_6DP
import telrotro.TelroTroAdapter

class ListSpacingDecoration(
    private val hasTopSpacing: Boolean
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Offsets are left untouched for any adapter other than TelroTroAdapter.
        val adapter = parent.adapter as? TelroTroAdapter ?: return
        val lastPos = adapter.currentList.lastIndex
        val itemPos = parent.getChildAdapterPosition(view)

        if (hasTopSpacing) {
            outRect.top = SIZE_6DP
        }

        // Position 0 and NO_POSITION (-1, for example a view being removed) both get the left edge
        // gap.
        if (itemPos <= 0) {
            outRect.left = SIZE_16DP
        }

        // With one item, lastPos and itemPos are both 0, so that item gets SIZE_16DP on both
        // sides.
        outRect.right = if (itemPos == lastPos) SIZE_16DP else SIZE_6DP
    }
}
