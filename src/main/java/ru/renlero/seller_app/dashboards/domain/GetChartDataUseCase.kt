/*
 * Holds the Android context and two chart mappers, and prepares the screen width and chart margins
 * in pixels for laying out the chart.
 */
package ru.renlero.seller_app.dashboards.domain

import android.content.Context
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import ru.renlero.seller_app.core.feature_toggles.FeatureManager
import ru.renlero.seller_app.dashboards.domain.mappers.BarItemMapper
import ru.renlero.seller_app.dashboards.domain.mappers.ChartViewContentMapper

internal class GetChartDataUseCase(
    private val context: Context,
    private val itemMapper: BarItemMapper,
    private val contentMapper: ChartViewContentMapper
) {

    /**
     * Lazy, so resources are read on first access rather than when the use case is built.
     */
    private val screenWidth by lazy {
        context.resources.displayMetrics.widthPixels
    }

    private val chartVerticalMargin by lazy {
        context.resources.getDimension(R.dimen.chart_horizontal_padding)
    }

    private val chartStartMargin by lazy {
        context.resources.getDimension(R.dimen.chart_start_padding)
    }

    private val chartEndMargin by lazy {
        context.resources.getDimension(R.dimen.chart_end_padding)
    }

    /**
     * Read once at construction, so a later toggle change does not affect an existing instance.
     */
    private val isChartRedesignEnabled =
        FeatureManager.isEnabled(FeatureFlag.DASHBOARD_CHART_REDESIGN_TOGGLE)

}
