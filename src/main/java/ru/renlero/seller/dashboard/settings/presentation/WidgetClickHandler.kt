/*
 * Saves a widget sub-item's on/off flag after the user taps it and tells the dashboard to reload.
 * ItemToggleHandler marks the tapped sub-item with isClicked and triggers a click on the nested
 * list that getItemView returns here. onItemClick therefore receives the enclosing DashboardWidget
 * and looks for the marked sub-item. It logs an analytics toggle event with the old state, inverts
 * the stored flag through the delegate's repository, and sets a navigation result on the previous
 * back-stack entry.
 */
package ru.renlero.seller.dashboard.settings.presentation

import analytics.Analytics
import analytics.ToggleElement
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import bindings.BindingViewHolder
import databinding.DashboardSettingsItemBinding
import fastadapter.FastAdapter
import fastadapter.IItem
import listeners.ClickEventHook
import ru.renlero.seller.dashboard.settings.presentation.model.DashboardWidget
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

internal class WidgetClickHandler(
    private val fragment: DashboardSettingsFragment
) : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {

    /**
     * Only the nested list of a settings row is hooked; clicks on it are produced programmatically
     * by ItemToggleHandler.
     */
    override fun getItemView(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder) {
            when (val binding = viewHolder.binding) {
                is DashboardSettingsItemBinding -> binding.list
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Nothing is prepared at bind time; all the work happens in onItemClick.
     */
    override fun onItemBound(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BindingViewHolder) {
            when (val binding = viewHolder.binding) {
                is DashboardSettingsItemBinding -> {
                }
            }
        }
    }

    /**
     * If no sub-item carries isClicked, nothing happens at all, not even the navigation result.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
        item: IItem<out RecyclerView.ViewHolder>
    ) {
        (item as DashboardWidget).item.firstOrNull { it.isClicked }?.let { typeItem ->
            fragment.getViewModel().apply {
                // Clearing the mark first keeps a later click from acting on this same sub-item
                // again.
                typeItem.isClicked = false
                val widgetKey = typeItem.key
                // Only four keys have analytics names; the other keys are still saved below but
                // produce no event.
                val analyticsKey = when (widgetKey) {
                    "show_fbs_widget" -> "widget_settings_fbs_last"
                    "show_fbs_summary_widget" -> "widget_settings_fbs_today"
                    "show_fbo_widget" -> "widget_settings_fbo_last"
                    "show_finance_report_widget" -> "widget_settings_finance_current"
                    else -> null
                }
                // A null key skips both the event and the write, but the navigation result below
                // is still set. The event is logged before the write, so it carries the state
                // before the switch: for "show_fbo_widget" stored as true, it logs
                // ("widget_settings_fbo_last", true) and then stores false.
                widgetKey?.let { key ->
                    analyticsKey?.let { analyticsKeyName ->
                        Analytics.instance.logEvent(
                            AnalyticsEvent.UiEvent(
                                ToggleElement(analyticsKeyName, widgetSettingsDelegate.isWidgetEnabled(key)),
                                null
                            )
                        )
                    }
                    // Stores the inverted visibility flag of the toggled widget
                    val isEnabled = !widgetSettingsDelegate.isWidgetEnabled(key)
                    // The new value comes from the delegate's stored flag, not from the sub-item's
                    // toggle field.
                    val repository = widgetSettingsDelegate.settingsRepository
                    // A key not listed here leaves storage unchanged, while the navigation result
                    // is still set.
                    when (key) {
                        "show_fbs_widget" ->
                            repository.storage.putBoolean("show_fbs_widget", isEnabled)
                        "show_fbs_summary_widget" ->
                            repository.storage.putBoolean("show_fbs_summary_widget", isEnabled)
                        "show_delivery_delay_summary_widget" ->
                            repository.storage.putBoolean("show_delivery_delay_summary_widget", isEnabled)
                        "show_rating_price_index" ->
                            repository.storage.putBoolean("show_rating_price_index", isEnabled)
                        "show_fbo_widget" ->
                            repository.storage.putBoolean("show_fbo_widget", isEnabled)
                        "show_finance_report_widget" ->
                            repository.storage.putBoolean("show_finance_report_widget", isEnabled)
                        "show_order_cancellation_widget" ->
                            repository.storage.putBoolean("show_order_cancellation_widget", isEnabled)
                        "show_rating_fbo_grade" ->
                            repository.storage.putBoolean("show_rating_fbo_grade", isEnabled)
                        "show_rating_delivery_on_time" ->
                            repository.storage.putBoolean("show_rating_delivery_on_time", isEnabled)
                        "show_competitive_position_widget" ->
                            repository.storage.putBoolean("show_competitive_position_widget", isEnabled)
                    }
                }
            }
            fragment.findNavController().apply {
                // Puts a SignalNavResult under "widgets_was_moved_key" on the previous back-stack
                // entry (the dashboard, which reloads its widgets at once, so only after the
                // switch is saved). If there is no entry, this step is skipped without error.
                previousBackStackEntry?.savedStateHandle?.set(
                    "widgets_was_moved_key",
                    SignalNavResult()
                )
            }
        }
    }

}
