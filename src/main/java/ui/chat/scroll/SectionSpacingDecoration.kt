/*
 * Sets the top gap above each row of a MessageListAdapter list. Rows next to a media item get no
 * gap. Rows that continue an open group get the default gap. A change of sender id gets the larger
 * section gap, and everything else gets the default.
 */
package ui.chat.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat2.MediaItem
import app.chat2.listItemOf
import app.chat2.messageBlockOf
import app.uikit.util.Dimens.SIZE_12DP
import app.uikit.util.Dimens.SIZE_6DP
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.MessageListAdapter

class SectionSpacingDecoration : RecyclerView.ItemDecoration() {

    companion object {
        private val SPACING_DEFAULT = SIZE_6DP
        private val SPACING_SECTION = SIZE_12DP
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as? MessageListAdapter ?: return

        val itemPos = parent.getChildAdapterPosition(view)
        // Negative positions such as NO_POSITION, and positions past itemCount, get the default
        // gap without reading the list.
        if (itemPos < 0 || itemPos > adapter.itemCount) {
            outRect.top = SPACING_DEFAULT
            return
        }

        val list = adapter.currentList
        // For row 0, getOrNull returns null, so prevItem and later prevBlock are both null.
        val prevItem = list.getOrNull(itemPos - 1)?.listItemOf()
        val currItem = list[itemPos].listItemOf()

        // A media item on either side of the boundary removes the gap entirely.
        val spacing = if (prevItem is MediaItem || currItem is MediaItem) {
            0
        } else {
            val prevBlock = list.getOrNull(itemPos - 1)?.messageBlockOf()
            val currBlock = list[itemPos].messageBlockOf()
            when {
                // Continuing an open group keeps the default gap even if the sender ids differ.
                // Otherwise, differing ids give the section gap; row 0 with a sender compares null
                // with that id, so it gets SPACING_SECTION.
                currBlock?.continuesGroup == true && prevBlock?.groupOpen == true -> SPACING_DEFAULT
                prevBlock?.sender?.id != currBlock?.sender?.id -> SPACING_SECTION
                else -> SPACING_DEFAULT
            }
        }
        outRect.top = spacing
    }
}
