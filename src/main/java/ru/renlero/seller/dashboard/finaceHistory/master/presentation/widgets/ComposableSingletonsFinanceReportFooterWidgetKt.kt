package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.runtime.Composable
import io.sentry.ViewTextHelpers

/**
 * The footer's only input comes from ViewTextHelpers.sampleFinanceReport(); nothing here builds it.
 */
internal object ComposableSingletonsFinanceReportFooterWidgetKt {
    @JvmField
    public val lambda: @Composable () -> Unit = {
        FinanceReportFooterWidget(ViewTextHelpers.sampleFinanceReport())
    }
}
