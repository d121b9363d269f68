/*
 * Pairs a finance report period label with its income amount.
 */
package dashboard.model

import androidx.compose.runtime.Immutable

@Immutable
data class FinanceReportHistoryData(
    val periodRange: String,
    val income: Long,
)
