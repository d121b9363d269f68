/*
 * Turns a non-empty list of daily chart entries into the chart view state, with one bar per day.
 * The unit type picks the branch: money bars scale by each day's sum, item bars by its ordered
 * count. In both branches a bar's height is a share of the largest value in the list, and its
 * filled part is the delivered share. The bars, the unit type and a currency flag then go to the
 * chart mapper.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import currency.ShouldShowCurrencyContentUseCase
import kotlin.math.roundToInt
import ru.renlero.seller.dashboard.master.domain.mappers.BarChartMapper
import ru.renlero.seller.dashboard.master.domain.mappers.BarItemMapper
import ru.renlero.seller.dashboard.master.model.response.ChartDayDTO
import ru.renlero.seller.dashboard.master.presentation.model.ChartUnitType
import ru.renlero.seller.dashboard.master.presentation.view.BarItem
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller_app.core.utils.isTodayDate

class BuildChartBarsUseCase(
    private val itemMapper: BarItemMapper,
    private val contentMapper: BarChartMapper,
    private val shouldShowCurrencyContentUseCase: ShouldShowCurrencyContentUseCase,
) {
    fun buildBarItems(
        widthPx: Float,
        list: List<ChartDayDTO>,
        unitType: ChartUnitType,
    ): ChartView.ViewState.Content {
        // The list must not be empty, or the maxOf calls below would throw, so the check fails
        // first with an IllegalStateException.
        check(list.isNotEmpty()) { "ChartDay list can't be empty" }
        // Float division, then truncation: 1000px over 7 days gives 142.86, stored as 142, so the
        // bars together can fall slightly short of the full width.
        val barWidth = (widthPx / list.size).toInt()
        val items =
            when (unitType) {
                ChartUnitType.MONEY -> {
                    val maxSum = list.maxOf { it.sum }
                    list.map { day ->
                        val sumPercent = if (day.isPresent) {
                            // Buyback is the delivered count as a percent of the ordered count, so
                            // 3 of 4 gives 75. A day with no orders gets 0, and a day that is not
                            // present gets null.
                            if (day.orderedCount > 0) {
                                (day.deliveredCount * 100).toFloat() / day.orderedCount
                            } else 0f
                        } else null

                        // With maxSum 1000, a day sum of 250 gives 0.25. A maximum of zero or less
                        // makes every ratio 0.
                        val todayRatio = if (maxSum > 0) (day.sum / maxSum).toFloat() else 0f
                        // The delivered part of the day's sum, in percent: 300 of 1000 gives 30.
                        val sumPercentOfDelivered = if (day.sumDelivered > 0) {
                            100.0 * day.sumDelivered / day.sum
                        } else 0.0
                        // A bar with any height is kept at least 1/16 tall, so a ratio of 0.02 is
                        // raised to 0.0625. A zero ratio stays 0.
                        val relativeMinRatio = if (todayRatio > 0) 1f / 16f else 0f
                        // This lower bound for the filled part grows as the day's sum shrinks.
                        // maxSum 1000 and sum 50 give 120, capped at 100, so any delivery fills
                        // the bar. Sum 1000 gives 6, so 30 stays 30. The cap keeps the bound no
                        // higher than coerceIn's upper bound, which would otherwise throw.
                        val relativeMinSumPct = if (sumPercentOfDelivered > 0) {
                            (6 * maxSum / day.sum).coerceAtMost(100.0)
                        } else 0.0

                        // Amounts are rounded, and negatives are clamped to 0. Deltas stay null
                        // when absent, and only present days are clickable.
                        BarItem(
                            monthDay = day.date.dayOfMonth.toString(),
                            isToday = day.date.isTodayDate(),
                            date = day.date,
                            mode = BarItem.Mode.NORMAL,
                            buyback = sumPercent?.coerceIn(0f, 100f),
                            ordered = day.sum.roundToInt().coerceAtLeast(0),
                            orderedDiff = day.sumDelta?.roundToInt(),
                            delivered = day.sumDelivered.roundToInt().coerceAtLeast(0),
                            deliveredDiff = day.sumDeliveredDelta?.roundToInt(),
                            clickable = day.isPresent,
                            barFraction = todayRatio.coerceIn(relativeMinRatio, 1f),
                            barProgress = sumPercentOfDelivered.coerceIn(relativeMinSumPct, 100.0).roundToInt(),
                            width = barWidth,
                        )
                    }
                }
                ChartUnitType.ITEMS -> {
                    val maxOrdered = list.maxOf { it.orderedCount }
                    list.map { day ->
                        val present = day.isPresent
                        val delivered = day.deliveredCount
                        val ordered = day.orderedCount
                        val sumPercent = if (present) {
                            if (ordered > 0) {
                                (delivered * 100).toFloat() / ordered
                            } else 0f
                        } else null

                        val todayRatio = if (maxOrdered > 0) ordered.toFloat() / maxOrdered else 0f
                        val sumPercentOfDelivered = if (delivered > 0) (delivered * 100).toDouble() / ordered else 0.0
                        val relativeMinRatio = if (todayRatio > 0) 1f / 16f else 0f
                        // maxOrdered 40 and ordered 10 give 24, so a 25 percent delivery stays 25.
                        // Ordered 2 gives 120, which is capped to 100.
                        val relativeMinSumPct = if (sumPercentOfDelivered > 0) {
                            ((maxOrdered * 6).toDouble() / ordered).coerceAtMost(100.0)
                        } else 0.0
                        BarItem(
                            monthDay = day.date.dayOfMonth.toString(),
                            isToday = day.date.isTodayDate(),
                            date = day.date,
                            mode = BarItem.Mode.NORMAL,
                            buyback = sumPercent?.coerceIn(0f, 100f),
                            ordered = ordered.coerceAtLeast(0),
                            orderedDiff = day.orderedDelta?.roundToInt(),
                            delivered = delivered.coerceAtLeast(0),
                            deliveredDiff = day.deliveredDelta?.roundToInt(),
                            clickable = present,
                            barFraction = todayRatio.coerceIn(relativeMinRatio, 1f),
                            barProgress = sumPercentOfDelivered
                                .coerceIn(
                                    minimumValue = relativeMinSumPct,
                                    maximumValue = 100.0
                                ).roundToInt(),
                            width = barWidth,
                        )
                    }
                }
            }
        val shouldShowCurrency = shouldShowCurrencyContentUseCase(null)
        // The bars are copied into a new ArrayList before the mapper builds the content.
        return contentMapper.buildChartContent(ArrayList(items), unitType, shouldShowCurrency)
    }
}
