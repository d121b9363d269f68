/*
 * Pairs optional fbo and fbs waterfalls with an optional fbs summary.
 */
package dashboard.model

data class WaterfallsData(
    val fbo: WaterfallVO?,
    val fbs: WaterfallVO?,
    val fbsSummary: FbsSummaryViewData?,
)
