/*
 * Represents one draggable row of the settings list: a title plus a nested RecyclerView of
 * WidgetTypeItem switches. Each bind builds a fresh FastItemAdapter for the nested list, registers
 * an ItemToggleHandler on it and loads the row's items. A toggled switch then reaches the
 * row-level WidgetClickHandler through a click on that nested list. Equality and hashing use the
 * title, the items and the widget type.
 */
package ru.renlero.seller.dashboard.settings.presentation.model

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import bindings.AbstractBindingItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.DashboardSettingsItemBinding
import ui.decoration.DividerDecoration
import fastadapter.IItem
import items.IdentifiableItem
import com.mikepenz.fastadapter.GenericItem
import ru.renlero.seller_app.core.ui.utils.fastItemAdapter
import ru.renlero.seller_app.R

class DashboardWidget(
    @StringRes val title: Int,
    val item: List<WidgetTypeItem>,
    val widgetType: WidgetType,
) : AbstractBindingItem<DashboardSettingsItemBinding>(), IdentifiableItem {

    override val type: Int
        get() = R.id.fast_setting_item

    /**
     * Computed from hashCode() once at construction, so it stays fixed even if hashCode() would
     * later return something else.
     */
    override var identifier: Long = hashCode().toLong()

    override val isDraggable: Boolean = true

    override fun bindView(binding: DashboardSettingsItemBinding, payloads: List<Any>) {
        // Runs on every bind, including rebinds, not only after a user action.
        binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        binding.textTitle.setText(title)
        val dividerDecoration = DividerDecoration()
        // Holders are recycled, so the divider is added only when the list has none yet; otherwise
        // a new divider would stack on each rebind.
        if ((0 until binding.list.itemDecorationCount).none { binding.list.getItemDecorationAt(it) is DividerDecoration }) {
            binding.list.addItemDecoration(dividerDecoration)
        }
        FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()
            .also { holder ->
                ItemToggleHandler(
                    adapter = holder, binding = binding
                ).also(holder.eventHooks::add)
                binding.list.apply {
                    animation = null
                    adapter = holder
                }
                binding.list.fastItemAdapter<GenericItem>().also { adapter ->
                    adapter.itemAdapter.setNewList(items = item)
                }
            }
    }

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView?): DashboardSettingsItemBinding {
        return DashboardSettingsItemBinding.bind(
            inflater.inflate(
                R.layout.dashboard_settings_items, parent, false
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardWidget) return false
        if (title != other.title) return false
        if (item != other.item) return false
        if (widgetType != other.widgetType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + widgetType.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardWidget(title=$title, item=$item, widgetType=$widgetType)"
    }
}
