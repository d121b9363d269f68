/*
 * Holds a composable lambda that renders FinanceReportHeaderWidget from a fixed FinanceReportVO of
 * three ruble amounts and an empty item list.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.runtime.Composable
import currency.CurrencyConstants
import app.finance.FinanceReportVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

internal object ComposableSingletonsFinanceReportHeaderWidgetKt {
    @JvmField
    public val lambda: @Composable () -> Unit = {
        FinanceReportHeaderWidget(
            FinanceReportVO(
                MoneyVO(150000, CurrencyConstants.RUB),
                MoneyVO(50000, CurrencyConstants.RUB),
                MoneyVO(100000, CurrencyConstants.RUB),
                emptyList()
            )
        )
    }
}
