/*
 * Hides the settings banner when its close button is tapped. getItemView aims the click hook at
 * the close button of banner rows. onItemClick then stores false under
 * "show_dashboard_setting_banner" and calls getWidgets. getWidgets reads that same flag, with a
 * default of true, so it publishes a new state with an empty banner list.
 */
package ru.renlero.seller.dashboard.settings.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.BindingViewHolder
import databinding.BannerItemBinding
import fastadapter.FastAdapter
import fastadapter.IItem
import listeners.ClickEventHook

internal class BannerCloseHandler(
    private val fragment: DashboardSettingsFragment
) : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {

    /**
     * Returns null for any holder that is not a banner binding, so other rows get no close click.
     */
    override fun getItemView(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder) {
            when (val binding = viewHolder.binding) {
                is BannerItemBinding -> binding.closeButton
                else -> null
            }
        } else {
            null
        }
    }

    override fun onItemBound(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BindingViewHolder) {
            when (val binding = viewHolder.binding) {
                is BannerItemBinding -> Unit
            }
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
        item: IItem<out RecyclerView.ViewHolder>
    ) {
        fragment.getViewModel().apply {
            settingsRepository.storage.putBoolean("show_dashboard_setting_banner", false)
            getWidgets()
        }
    }

}
