/*
 * Holds advertising statistics for one reporting period, with every metric already formatted as
 * text for display.
 */
package advertising.statistics

import app.core.time.UiText

data class EvdaLiaStatisticsVO(
    val reportingPeriod: UiText,
    val activeCampaignCount: String,
    val activeProductCount: String,
    val expense: String,
    val orderCount: String,
    val revenue: String
)
