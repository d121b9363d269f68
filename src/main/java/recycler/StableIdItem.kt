/*
 * Base for adapter items whose equality and hash come only from identifier. Its lifecycle
 * callbacks do nothing, except bindView, which clears the item view's selected state.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import fastadapter.AdapterItem

internal abstract class StableIdItem<VH : RecyclerView.ViewHolder> : AdapterItem<VH> {

    /**
     * The identifier stays -1 until assigned, so two unassigned items of the same class compare
     * equal.
     */
    override var identifier: Long = -1

    final override val isEnabled = true

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || javaClass != other.javaClass) {
            false
        } else {
            val otherItem = other as? StableIdItem<*>
            identifier == otherItem?.identifier
        }
    }

    override fun hashCode() = identifier.hashCode()
    override fun attachToWindow(holder: VH) {}

    override fun bindView(holder: VH, payloads: List<Any>) {
        holder.itemView.isSelected = false
    }

    override fun unbindView(holder: VH) {}
    override fun detachFromWindow(holder: VH) {}
    final override fun recycleView(holder: RecyclerView.ViewHolder) {}

    final override fun release() {}

}
