/*
 * Hands a chart-unit pick result to onUnitPicked when the Event's getContentIfNotHandled returns
 * non-null.
 */
package ru.renlero.seller_app.dashboards.presentation.dashboards

import androidx.lifecycle.Observer
import jk.AppLog
import ru.renlero.seller_app.common.presentation.dialog.PickItem
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.base.Event

class PickItemNavigationObserver<T>(
    fragment: BaseFragment,
    private val model: DashboardsViewModel,
) : Observer<T> {

    override fun onChanged(value: T) {
        val content = (value as Event<*>).getContentIfNotHandled()
        if (content != null) {
            // A failed PickItem cast or an exception from onUnitPicked is caught and logged under
            // the NavigationArgument tag, so it does not propagate.
            runCatching {
                model.onUnitPicked(content as PickItem)
            }.onFailure {
                AppLog.logger.tag("NavigationArgument")
                AppLog.logger.debugValue(it)
            }
        }
    }
}
