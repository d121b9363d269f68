/*
 * Turns a list of `BarItem` into the chart's `Content` view state. It builds a date range label,
 * marks every bar `DIMMED` when no bar has orders, averages buyback over bars that have it, and
 * makes five Y-axis labels. Each label is a quarter step of the largest `ordered` value, shown as
 * plain text or with a thousand, million or billion resource. `adjustForUnitType` sets the number
 * of decimals, and `Float.format` prints them with a comma separator.
 */
package ru.renlero.seller.dashboard.master.domain.mappers

import kotlin.math.roundToInt
import app.core.time.UiText
import ru.renlero.seller.dashboard.master.presentation.model.ChartUnitType
import ru.renlero.seller.dashboard.master.presentation.view.BarItem
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDate

/**
 * Реализация mapper для формирования контента гистограмм
 */
object BarChartMapper {
    fun buildChartContent(
        /** Данные гистограммы */
        data: ArrayList<BarItem>,
        unitType: ChartUnitType,
        hasAdditionalEmptyChart: Boolean,
    ): ChartView.ViewState.Content {
        // An empty list throws `IllegalStateException` here, so the `data.last()` calls below
        // always have an element. The first item is also returned as `todayBar`.
        val part = data.firstOrNull() ?: error("Данные графика отсутствуют")
        val partInitialMonth = data.last().date.month
        val partInitialMonthDate = part.date
        val end = data.last()

        // If the first and last items fall in the same month, the last item's own `monthDay` text
        // is used; otherwise its date is formatted as "d MMMM". The range label then puts this
        // value before the first item's date.
        val partFormatted = if (partInitialMonth == partInitialMonthDate.month) {
            end.monthDay
        } else {
            end.date.formatDate("d MMMM")
        }
        val endFormatted = partInitialMonthDate.formatDate("d MMMM")

        // Среднее значение выкупа по периоду
        val averageBuyback = data
            .asSequence()
            .filter { it.buyback != null }
            .map { it.buyback!! }
            .average()
            .takeUnless(Double::isNaN)
            ?.roundToInt()

        val range = "$partFormatted - $endFormatted"
        // True only when every bar has `ordered` <= 0. The list is known to be non-empty, so `all`
        // cannot be vacuously true.
        val showDashedChart = data.all { it.ordered <= 0 }
        val mappedContent = when {
            showDashedChart -> data.map { it.copy(mode = BarItem.Mode.DIMMED) }  // Если заказов за период нет, формируем пунктирную гистограму
            else -> data
        }
        // `averageBuyback` is null when no bar has a buyback, because the average of an empty
        // sequence is NaN and is dropped. The state then shows 0.
        val average = averageBuyback ?: 0

        // Вычисляем интервалы по оси OY
        val maxY: Float = data.maxOf(BarItem::ordered).toFloat()
        val chartStepsStringValues = mutableListOf<UiText>()

        // Five labels for 0, 1/4, 1/2, 3/4 and all of maxY. Example: maxY = 20000 gives 0, 5000,
        // 10000, 15000, 20000. 5000 takes the thousand resource with "5,0" for MONEY or "5" for
        // ITEMS, and 10000 gives "10".
        for (chartSectionIndex in 0..4) {
            val value = (maxY / 4) * chartSectionIndex
            // For MONEY the requested decimals (1 or 0) are kept. For ITEMS labels always have no
            // decimals.
            fun adjustedFractionLength(value: Int) = adjustForUnitType(value, unitType)
            val resourceString = when {
                // Below 10 a MONEY label keeps one decimal, so 2.5 shows as "2,5". ITEMS rounds it
                // to "2" or "3".
                value < 10 -> {
                    UiText.PlainText(
                        "${value.format(adjustedFractionLength(1))}"
                    )
                }

                value < 1000 -> {
                    UiText.PlainText(
                        "${value.format(adjustedFractionLength(0))}"
                    )
                }

                value < 10_000 -> {
                    UiText.ArgumentsText(
                        R.string.dashboard_chart_scale_thousand,
                        listOf(
                            "${(value / 1_000).format(adjustedFractionLength(1))}"
                        )
                    )
                }

                value < 1_000_000 -> {
                    UiText.ArgumentsText(
                        R.string.dashboard_chart_scale_thousand,
                        listOf(
                            "${(value / 1_000).format(adjustedFractionLength(0))}"
                        )
                    )
                }

                value < 10_000_000 -> {
                    UiText.ArgumentsText(
                        R.string.dashboard_chart_scale_million,
                        listOf(
                            "${(value / 1_000_000).format(adjustedFractionLength(1))}"
                        )
                    )
                }

                value < 1_000_000_000 -> {
                    UiText.ArgumentsText(
                        R.string.dashboard_chart_scale_million,
                        listOf(
                            "${(value / 1_000_000).format(adjustedFractionLength(0))}"
                        )
                    )
                }

                value < 10_000_000_000 -> {
                    UiText.ArgumentsText(
                        R.string.dashboard_chart_scale_billion,
                        listOf(
                            "${(value / 1_000_000_000).format(adjustedFractionLength(1))}"
                        )
                    )
                }

                else -> {
                    UiText.ArgumentsText(
                        R.string.dashboard_chart_scale_billion,
                        listOf(
                            "${(value / 1_000_000_000).format(adjustedFractionLength(0))}"
                        )
                    )
                }
            }
            // The index equals the current list size on each pass, so this simply appends the
            // labels in ascending order.
            chartStepsStringValues.add(chartSectionIndex, resourceString)
        }

        // `selectedBar` starts unset. The type switcher is enabled only when the caller reports an
        // additional empty chart.
        return ChartView.ViewState.Content(
            datesRange = range,
            barItems = mappedContent,
            todayBar = part,
            averageBuyback = average,
            isEmptyData = showDashedChart,
            selectedBar = null,
            unitType = unitType,
            scale = chartStepsStringValues,
            typeSwitcherEnabled = hasAdditionalEmptyChart
        )
    }

    private fun adjustForUnitType(value: Int, unitType: ChartUnitType) =
        when (unitType) {
            ChartUnitType.MONEY -> value
            ChartUnitType.ITEMS -> 0
        }
}

/**
 * The number is formatted with `Locale.US` to get a dot separator, which is then replaced by a
 * comma. For example, 2.5f with 1 decimal gives "2.5", then "2,5".
 */
private fun Float.format(fractionLength: Int): String {
    return "%.${fractionLength}f".format(java.util.Locale.US, this).replace(".", ",")
}
