package ru.renlero.seller.dashboard.settings.presentation.model

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import bindings.AbstractBindingItem
import databinding.WidgetItemBinding
import ru.renlero.seller_app.R

/**
 * One row of a settings card: its label and, when the row has a settings key, the switch that
 * shows whether the row is on. [width] is the label's share of a 12-column row; rows without a
 * key take the whole row. [isClicked] marks the row ItemToggleHandler flipped last.
 */
class WidgetTypeItem(
    @StringRes val labelRes: Int,
    val width: Int,
    val settingsValue: String?,
) : AbstractBindingItem<WidgetItemBinding>() {

    /** The key the row's on/off value is stored under; null for rows that can't be switched off. */
    val key: String?
        get() = settingsValue

    var toggle: Boolean = true

    var isClicked: Boolean = false

    /** Rows are told apart by their label (FastAdapter compares items by identifier). */
    override var identifier: Long = labelRes.toLong()

    override val type: Int
        get() = R.layout.widget_item

    override fun bindView(binding: WidgetItemBinding, payloads: List<Any>) {
        binding.widgetLabel.setText(labelRes)
        (binding.widgetLabel.layoutParams as LinearLayout.LayoutParams).weight = width.toFloat()
        (binding.widgetSwitch.layoutParams as LinearLayout.LayoutParams).weight = (12 - width).toFloat()
        binding.widgetSwitch.isVisible = key != null
        binding.widgetSwitch.isChecked = toggle
    }

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView?): WidgetItemBinding =
        WidgetItemBinding.inflate(inflater, parent, false)

    override fun toString(): String = "WidgetTypeItem(labelRes=$labelRes, key=$key, toggle=$toggle)"
}
