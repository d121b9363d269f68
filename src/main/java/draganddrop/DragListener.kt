package draganddrop

import androidx.recyclerview.widget.RecyclerView

/**
 * What [DragCallback] tells the screen while a row is dragged: picked up, moved one place, let go,
 * and once let go the whole move from the first position to the last.
 */
interface DragListener {
    fun onItemSelected(viewHolder: RecyclerView.ViewHolder)

    fun onItemClear(viewHolder: RecyclerView.ViewHolder)

    fun onItemMoved(fromPosition: Int, toPosition: Int)

    fun onItemMoveFinished(fromPosition: Int, toPosition: Int)
}
