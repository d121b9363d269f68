/*
 * Handles taps on a single widget switch inside a settings row's nested list. It marks the item
 * isClicked, flips its toggle and redraws that row. It then fires a click on the enclosing list so
 * WidgetClickHandler can find the marked item and save the change.
 */
package ru.renlero.seller.dashboard.settings.presentation.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.BindingViewHolder
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.DashboardSettingsItemBinding
import databinding.WidgetItemBinding
import fastadapter.FastAdapter
import fastadapter.IItem
import listeners.ClickEventHook

class ItemToggleHandler(
    private val adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>,
    private val binding: DashboardSettingsItemBinding
) : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {

    override fun getItemView(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder) {
            when (val binding = viewHolder.binding) {
                is WidgetItemBinding -> binding.root
                else -> null
            }
        } else {
            null
        }
    }

    override fun onItemBound(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BindingViewHolder) {
            when (val binding = viewHolder.binding) {
                is WidgetItemBinding -> Unit
            }
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
        item: IItem<out RecyclerView.ViewHolder>
    ) {
        (item as WidgetTypeItem).apply {
            // WidgetClickHandler uses this mark to tell which sub-item was tapped, and clears it
            // again.
            isClicked = true
            toggle = !toggle
            adapter.itemAdapter.adapterItems.indexOf(item).also { indexOf ->
                adapter.notifyItemRangeChanged(indexOf, 1, null)
            }
            // Must come after the mark is set, because callOnClick runs the outer listener
            // synchronously and that listener reads the mark.
            binding.list.callOnClick()
        }
    }
}
