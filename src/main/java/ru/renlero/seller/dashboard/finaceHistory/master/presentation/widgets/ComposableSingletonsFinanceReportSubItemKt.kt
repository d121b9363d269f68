/*
 * Holds a composable lambda that renders FinanceReportSubItem for one FinanceReportInfoItem with
 * two leaf children. All amounts are in rubles and every item is flagged true.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.runtime.Composable
import currency.CurrencyConstants
import app.finance.FinanceReportInfoItem
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

internal object ComposableSingletonsFinanceReportSubItemKt {
    @JvmField
    public val lambda: @Composable () -> Unit = {
        FinanceReportSubItem(
            FinanceReportInfoItem(
                listOf(
                    FinanceReportInfoItem(
                        emptyList(),
                        "Сборка заказа",
                        MoneyVO(-100, CurrencyConstants.RUB),
                        true
                    ),
                    FinanceReportInfoItem(
                        emptyList(),
                        "Упаковка заказа",
                        MoneyVO(-190, CurrencyConstants.RUB),
                        true
                    )
                ),
                "Плата за обработку и доставку",
                MoneyVO(-50, CurrencyConstants.RUB),
                true
            )
        )
    }
}
