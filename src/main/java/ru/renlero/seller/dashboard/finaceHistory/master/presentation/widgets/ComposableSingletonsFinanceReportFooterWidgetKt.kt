package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.runtime.Composable
import io.sentry.g1_2

/**
 * The footer's only input comes from g1_2.J(); nothing here builds it.
 */
internal object ComposableSingletonsFinanceReportFooterWidgetKt {
    @JvmField
    public val lambda: @Composable () -> Unit = {
        FinanceReportFooterWidget(g1_2.J())
    }
}
