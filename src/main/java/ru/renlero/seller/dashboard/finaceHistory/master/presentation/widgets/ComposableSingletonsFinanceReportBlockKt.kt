/*
 * Holds a composable lambda that renders FinanceReportBlock with a fixed three-level
 * FinanceReportInfoItem tree, all in rubles. The root "Заказы" item owns two children, and each
 * child has one leaf. Every item passes its child list first, then a title, an amount and a
 * boolean flag.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.runtime.Composable
import currency.CurrencyConstants
import app.finance.FinanceReportInfoItem
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

internal object ComposableSingletonsFinanceReportBlockKt {
    @JvmField
    public val lambda: @Composable () -> Unit = {
        val ordersTotal: MoneyVO = MoneyVO(1000000, CurrencyConstants.RUB)
        FinanceReportBlock(
            FinanceReportInfoItem(
                listOf(
                    FinanceReportInfoItem(
                        listOf(
                            FinanceReportInfoItem(
                                emptyList(),
                                "Сборка заказа",
                                MoneyVO(-50, CurrencyConstants.RUB),
                                true
                            )
                        ),
                        "Плата за обработку и доставку",
                        MoneyVO(-100, CurrencyConstants.RUB),
                        true
                    ),
                    FinanceReportInfoItem(
                        listOf(
                            FinanceReportInfoItem(
                                emptyList(),
                                "Упаковка заказа",
                                MoneyVO(50, CurrencyConstants.RUB),
                                false
                            )
                        ),
                        "Плата за обработку и доставку",
                        MoneyVO(-100, CurrencyConstants.RUB),
                        true
                    )
                ),
                "Заказы",
                ordersTotal,
                true
            )
        )
    }
}
