package items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bindings.BindingViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A FastAdapter item drawn through a view binding (the form the chart bars and banners use): the
 * item inflates its binding in [createViewHolder] and fills it in [bindView].
 */
abstract class BindingItem<Binding : ViewBinding> : AbstractItem<BindingViewHolder>() {

    /** Not used: the row's view comes from [createViewHolder]. */
    override val layoutRes: Int
        get() = 0

    abstract fun createViewHolder(inflater: LayoutInflater, view: RecyclerView): Binding

    open fun bindView(binding: Binding, payloads: MutableList<Any?>) {}

    @Suppress("UNCHECKED_CAST")
    override fun bindView(holder: BindingViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bindView(holder.binding as Binding, payloads.toMutableList<Any?>())
    }

    override fun getViewHolder(parent: ViewGroup): BindingViewHolder =
        BindingViewHolder(createViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun getViewHolder(v: View): BindingViewHolder =
        throw UnsupportedOperationException("Binding items make their holder from their binding")
}
