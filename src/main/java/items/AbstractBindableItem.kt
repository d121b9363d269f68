package items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IItemVHFactory
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem

/**
 * A FastAdapter row that may hold sub rows (the pick dialogs' topics and their subtopics): the row
 * names its view type ([getId], an R.id) and its layout, makes its holder from the inflated layout
 * and fills it in [bind].
 */
abstract class AbstractBindableItem<VH : RecyclerView.ViewHolder> : IExpandable<VH>, IItemVHFactory<VH> {

    abstract fun getId(): Int

    abstract fun getLayoutId(): Int

    abstract fun createViewHolder(view: View): VH

    open fun bind(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {}

    val expanded: Boolean
        get() = isExpanded

    override var identifier: Long = -1L
    override var tag: Any? = null
    override var isEnabled: Boolean = true
    override var isSelected: Boolean = false
    override var isSelectable: Boolean = true
    override var isExpanded: Boolean = false
    override val isAutoExpanding: Boolean = true
    override var parent: IParentItem<*>? = null
    override var subItems: MutableList<ISubItem<*>> = mutableListOf()

    override val type: Int
        get() = getId()

    override val factory: IItemVHFactory<VH>
        get() = this

    override fun getViewHolder(parent: ViewGroup): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    override fun bindView(holder: VH, payloads: List<Any>) {
        holder.itemView.isSelected = isSelected
        bind(holder, payloads)
    }

    override fun unbindView(holder: VH) {}

    override fun attachToWindow(holder: VH) {}

    override fun detachFromWindow(holder: VH) {}

    override fun failedToRecycle(holder: VH): Boolean = false

    override fun equals(id: Int): Boolean = id.toLong() == identifier
}
