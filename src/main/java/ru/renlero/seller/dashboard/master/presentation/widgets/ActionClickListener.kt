/*
 * Turns every click on its view into a finance report click event passed to the callback, ignoring
 * which view was clicked.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import android.view.View
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent

internal class ActionClickListener(private val callback: (DashboardEvent) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(DashboardEvent.OnFinanceReportClicked)
    }
}
