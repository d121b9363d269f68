/*
 * Calls loadWidgets(false) when the SignalEvent's getContentIfNotHandled returns non-null; a value
 * of any other type fails the cast.
 */
package ru.renlero.seller_app.dashboards.presentation.dashboards

import androidx.lifecycle.Observer
import ru.renlero.seller_app.core.base.SignalEvent

class WidgetsMovedObserver<T>(
    private val model: DashboardsViewModel,
) : Observer<T> {

    override fun onChanged(value: T) {
        (value as SignalEvent).getContentIfNotHandled()?.let {
            model.loadWidgets(false)
        }
    }
}
