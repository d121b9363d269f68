package ru.renlero.seller_app.dashboards.presentation.dashboards

import androidx.lifecycle.v_2
import ru.renlero.seller_app.core.base.SignalEvent

class WidgetsMovedObserver<T>(
    private val model: DashboardsViewModel,
) : v_2<T> {

    /**
     * Widgets reload once per signal; a signal that was already handled is ignored.
     */
    override fun a(value: T) {
        (value as SignalEvent).getContentIfNotHandled()?.let {
            model.loadWidgets(false)
        }
    }
}
