/*
 * Holds a composable lambda that renders FinanceReportBlockTitleItem with a fixed title and an
 * amount given as a preformatted string.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFinanceReportBlockTitleItemKt {
    @JvmField
    public val lambda: @Composable () -> Unit = {
        FinanceReportBlockTitleItem("Заказы", "11 000 000 Р")
    }
}
