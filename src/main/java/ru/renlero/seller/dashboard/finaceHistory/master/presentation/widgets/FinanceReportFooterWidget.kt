/*
 * Draws the closing part of the report: a separator with spacing around it, then the period-end
 * balance formatted by MoneyVO. The elements are emitted without their own Column, so they stack
 * in whatever layout the caller places this in.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.finance.FinanceReportVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun FinanceReportFooterWidget(data: FinanceReportVO) {
    // There is 16 dp above the divider and 20 dp below it before the balance row.
    Spacer(modifier = Modifier.height(16.dp))
    Divider(color = OzonTheme.colors.ozSeparator)
    Spacer(modifier = Modifier.height(20.dp))
    // The amount is formatted here and passed on as text, the same way the header passes its
    // balances.
    BalanceReportItem(
        name = stringResource(R.string.dashboard_finance_report_period_end_balance_label),
        value = MoneyVO.formatCurrency(data.balanceAtEndOfPeriod)
    )
}

@Preview(showBackground = true, heightDp = 129, widthDp = 360)
@Composable
private fun FinanceReportFooterPreview() {
    OzonTheme {
    }
}
