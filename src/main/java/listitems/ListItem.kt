package listitems

import androidx.viewbinding.ViewBinding

/**
 * A list row that fills a view binding itself and keeps a stable id of its own (the banners' row
 * form); a row says whether it may be dragged.
 */
interface ListItem {
    val isDraggable: Boolean

    fun bind(binding: ViewBinding, payloads: MutableList<Any>)

    fun getStableId(): Long

    fun setStableId(newStableId: Long)
}
