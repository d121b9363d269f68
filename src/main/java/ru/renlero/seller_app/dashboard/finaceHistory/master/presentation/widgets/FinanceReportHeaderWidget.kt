/*
 * Builds the opening part of the finance report from a FinanceReportHeaderItem. It shows a title
 * row with no value, then the period's begin balance and payout amount as two BalanceReportItem
 * rows, and closes with a divider. It reuses FinanceReportBlockTitleItem like FinanceReportBlock
 * does. endBalance is not read here; FinanceReportFooterWidget shows it, with a similar spacer and
 * divider at its start.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import xy.FinanceReportHeaderItem

@Composable
fun FinanceReportHeaderWidget(data: FinanceReportHeaderItem) {
    Column(
        modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)
    ) {
        // No subtitle is passed, so the row takes its null default and shows only the title.
        FinanceReportBlockTitleItem(name = stringResource(R.string.dashboard_finance_report_period_widget_title))
        // The gap under the title is 24 dp, wider than the 16 dp used between the balance rows.
        Spacer(modifier = Modifier.height(24.dp))
        BalanceReportItem(
            stringResource(R.string.dashboard_finance_report_period_begin_balance_label),
            MoneyVO(data.beginBalance).value
        )
        Spacer(modifier = Modifier.height(16.dp))
        BalanceReportItem(
            stringResource(R.string.dashboard_finance_report_period_payout_label),
            MoneyVO(data.payoutAmount).value
        )
        Spacer(modifier = Modifier.height(16.dp))
        Divider(color = OzonTheme.colors.ozSeparator)
        // The trailing spacer leaves room between the divider and whatever the caller places next.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview(device = Devices.PIXEL_4_XL)
@Composable
private fun FinanceReportHeaderWidgetPreview() {
    OzonTheme {
        // endBalance is set in the preview but is not displayed by this widget.
        FinanceReportHeaderWidget(data = FinanceReportHeaderItem(
            beginBalance = 132132,
            endBalance = 32,
            payoutAmount = 123123
        ))
    }
}
