/*
 * On each click, reads a title and a message from string resources and sends them together to the
 * callback as a finance report info event.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import android.view.View
import binding.FinanceReportBinding
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller_app.R

class ReportInfoClickListener(private val context: FinanceReportBinding, private val callback: (DashboardEvent) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both strings are looked up on every click rather than stored, so nothing is read until
        // the user actually clicks.
        val title = AppUtils.contextOf(context).getString(R.string.dashboard_finance_report_period_title)
        val message = AppUtils.contextOf(context).getString(R.string.dashboard_finance_report_more_info_text)
        callback(DashboardEvent.OnFinanceReportInfoClicked(title, message))
    }
}
