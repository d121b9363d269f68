/*
 * Draws the closing part of the finance report: spacing, a separator line, then one balance row.
 * That row carries the period-end label from string resources and endBalance converted to text
 * through MoneyVO.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.widgets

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
fun FinanceReportFooterWidget(data: FinanceReportHeaderItem) {
    // No Column wraps these children, so they are emitted straight into the caller's layout. They
    // stack only if the caller places this widget in a vertical container.
    Spacer(modifier = Modifier.height(16.dp))
    Divider(color = OzonTheme.colors.ozSeparator)
    Spacer(modifier = Modifier.height(20.dp))
    BalanceReportItem(
        stringResource(R.string.dashboard_finance_report_period_end_balance_label),
        MoneyVO(data.endBalance).value
    )
}


@Preview(device = Devices.PIXEL_4_XL)
@Composable
private fun FinanceReportFooterPreview() {
    OzonTheme {
        // Only endBalance is read here; the other values just satisfy the constructor.
        FinanceReportFooterWidget(
            FinanceReportHeaderItem(
                beginBalance = 132132,
                endBalance = 32,
                payoutAmount = 123123
            )
        )
    }
}
