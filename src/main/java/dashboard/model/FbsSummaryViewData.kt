package dashboard.model

import androidx.compose.runtime.Immutable

/**
 * Представление данных для FBS Summary блока
 */
@Immutable
data class FbsSummaryViewData(
    val awaitingPackagingToday: String,
    val awaitingDeliverToday: String,
    val arbitration: String,
)
