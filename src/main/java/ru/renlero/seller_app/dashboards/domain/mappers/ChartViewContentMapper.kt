/*
 * Turns a list of bar items into chart content: today's bar, a date range, an average rating, an
 * empty-chart flag, and five y-axis labels from zero up to the largest ordered value. formatScale
 * shortens each label into units, thousands, millions or billions, and the context supplies only
 * those unit strings.
 */
package ru.renlero.seller_app.dashboards.domain.mappers

import android.content.Context
import com.google.android.gms.internal.firebase_ml.PriceFormatting
import com.google.android.gms.internal.vision.DateHelpers
import ru.renlero.seller_app.R
import ru.renlero.seller_app.auth.presentation.pin.biometric.roundToInt
import ru.renlero.seller_app.dashboards.presentation.view.BarItem
import ru.renlero.seller_app.dashboards.presentation.view.ChartView

class ChartViewContentMapper(private val context: Context) {

    fun map(
        bars: List<BarItem>,
        unitType: ChartView.UnitType
    ): ChartView.ChartState.ChartContent {
        // Throws IllegalStateException when no bar is flagged as today, which also covers an empty
        // list before bars.first() is reached below.
        val todayBarItem = bars.firstOrNull { it.isToday }
            ?: error("Today BarItem not found")

        // The start date uses monthDay when it shares today's month, otherwise DateHelpers.formatDate with "d
        // MMMM"; today's date always follows " - ".
        val formattedDateRange = if (bars.first().date.month == todayBarItem.date.month) {
            bars.first().monthDay
        } else {
            DateHelpers.formatDate(bars.first().date, "d MMMM")
        }.plus(" - ${DateHelpers.formatDate(todayBarItem.date, "d MMMM")}")

        // Null buybacks are skipped, so 40, null and 50 average to 45.0; with no values the
        // average is NaN and becomes null.
        val averageBuyback = bars.asSequence()
            .filter { it.buyback != null }
            .map { it.buyback!! }
            .average()
            .takeIf { !it.isNaN() }

        // With no buyback values at all the rating falls back to 0.
        val ratingPointAverage = averageBuyback?.let { roundToInt(it) }
            ?: 0

        // True only when every bar has zero or negative orders, for example when all ordered
        // values are 0.
        val isEmptyChart = bars.all { it.ordered <= 0 }

        // The scale splits the largest ordered value into quarters, so a maximum of 2000 gives a
        // step of 500 and labels for 0, 500, 1000, 1500 and 2000; on an empty chart every label
        // formats 0.
        return ChartView.ChartState.ChartContent(
            dateRange = formattedDateRange,
            bars = if (isEmptyChart) {
                // without any orders every bar is copied with the flag cleared
                bars.map { it.copy(isAnimated = false) }
            } else {
                // With any order present the bars keep their own animation flags.
                bars
            },
            todayBar = todayBarItem,
            ratingPointAverage = ratingPointAverage,
            isEmptyContent = isEmptyChart,
            separationLine = null,
            unitType = unitType,
            scale = bars
                .maxOf { it.ordered }
                .toFloat()
                .div(4)
                .let { step ->
                    (0..4).map { index ->
                        formatScale(index * step)
                    }
                }
        )
    }

    /**
     * The unit is picked by magnitude: below 10 of a unit the value goes to PriceFormatting.decimalText with 1,
     * otherwise with 0. For 2500: 2.5, with 1, plus the thousand string.
     */
    private fun formatScale(value: Float): String {
        // Branches are checked in ascending order and the first match wins, so negative values
        // land in the first branch.
        return when {
            value < 10f -> {
                PriceFormatting.decimalText(value, 1, ',')
            }
            value < 1_000f -> {
                PriceFormatting.decimalText(value, 0, ',')
            }
            // For 2000: 2000 / 1000 = 2.0, formatted with one decimal and followed by the thousand
            // string.
            value < 10_000f -> {
                val shortenValue = value / 1_000f

                PriceFormatting.decimalText(shortenValue, 1, ',') + " " + context.getString(R.string.dashboards_chart_scale_thousand)
            }
            value < 1_000_000f -> {
                val shortenValue = value / 1_000f

                PriceFormatting.decimalText(shortenValue, 0, ',') + " " + context.getString(R.string.dashboards_chart_scale_thousand)
            }
            value < 10_000_000f -> {
                val shortenValue = value / 1_000_000f

                PriceFormatting.decimalText(shortenValue, 1, ',') + " " + context.getString(R.string.dashboards_chart_scale_million)
            }
            value < 1_000_000_000f -> {
                val shortenValue = value / 1_000_000f

                PriceFormatting.decimalText(shortenValue, 0, ',') + " " + context.getString(R.string.dashboards_chart_scale_million)
            }
            value < 10_000_000_000f -> {
                val shortenValue = value / 1_000_000_000f

                PriceFormatting.decimalText(shortenValue, 1, ',') + " " + context.getString(R.string.dashboards_chart_scale_billion)
            }
            else -> {
                // Also reached by NaN or infinity, since every comparison above is false for them.
                val shortenValue = value / 1_000_000_000f

                PriceFormatting.decimalText(shortenValue, 0, ',') + " " + context.getString(R.string.dashboards_chart_scale_billion)
            }
        }
    }

}
