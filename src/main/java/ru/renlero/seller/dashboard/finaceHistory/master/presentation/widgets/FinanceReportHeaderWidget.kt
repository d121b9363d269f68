/*
 * Draws the top of the report on the secondary background: a title row with no amount, the opening
 * balance, the amount paid out in the period, and then a divider. The amounts are read from
 * FinanceReportVO and formatted by MoneyVO.formatCurrency before being passed on as text.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
internal fun FinanceReportHeaderWidget(data: FinanceReportVO) = Column(
    modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)
) {
    // Only the name is passed, so value defaults to null and the title spans the full row with no
    // amount.
    FinanceReportBlockTitleItem(stringResource(R.string.dashboard_finance_report_period_widget_title))
    // A 24 dp gap separates the title from the first balance row, which is wider than the 16 dp
    // between the two balance rows.
    Spacer(modifier = Modifier.height(24.dp))
    BalanceReportItem(
        name = stringResource(R.string.dashboard_finance_report_period_begin_balance_label),
        value = MoneyVO.formatCurrency(data.balanceAtStartOfPeriod)
    )
    Spacer(modifier = Modifier.height(16.dp))
    BalanceReportItem(
        name = stringResource(R.string.dashboard_finance_report_period_payout_label),
        value = MoneyVO.formatCurrency(data.paidInPeriod)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Divider(color = OzonTheme.colors.ozSeparator)
    // This trailing 16 dp spacer after the divider sets the gap before whatever content the caller
    // places next.
    Spacer(modifier = Modifier.height(16.dp))
}

@Preview(showBackground = true, heightDp = 145, widthDp = 360)
@Composable
private fun FinanceReportHeaderWidgetPreview() {
    OzonTheme {
    }
}
