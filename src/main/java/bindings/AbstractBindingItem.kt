package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A FastAdapter item drawn through a view binding: the item makes its binding in [createBinding]
 * and fills it in [bindView]; the holder keeps the binding. Items are not draggable unless they say so.
 */
abstract class AbstractBindingItem<Binding : ViewBinding> : AbstractItem<BindingViewHolder>(), IDraggable {

    override val isDraggable: Boolean = false

    /** Not used: the row's view comes from [createBinding]. */
    override val layoutRes: Int
        get() = 0

    abstract fun createBinding(inflater: LayoutInflater, parent: RecyclerView?): Binding

    open fun bindView(binding: Binding, payloads: List<Any>) {}

    open fun unbindView(binding: Binding) {}

    @Suppress("UNCHECKED_CAST")
    override fun bindView(holder: BindingViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bindView(holder.binding as Binding, payloads)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unbindView(holder: BindingViewHolder) {
        super.unbindView(holder)
        unbindView(holder.binding as Binding)
    }

    override fun getViewHolder(parent: ViewGroup): BindingViewHolder =
        BindingViewHolder(createBinding(LayoutInflater.from(parent.context), parent as? RecyclerView))

    override fun getViewHolder(v: View): BindingViewHolder =
        throw UnsupportedOperationException("Binding items make their holder from their binding")
}
