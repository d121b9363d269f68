/*
 * Renders the dashboard chart by hosting the view-based ChartView inside Compose and binding a
 * ChartView.ViewState to its binding on every update pass. Loading or Empty shows the progress
 * view, Error shows the error view, and Content fills the dates, bars, scale, legend and
 * selected-bar values. User gestures go back out as DashboardEvent values through onAction. All
 * listeners are reassigned inside update, so each pass wires them to the onAction passed in at
 * that moment.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import io.sentry.ViewTextHelpers
import com.mikepenz.fastadapter.GenericItem
import ru.renlero.seller_app.core.ui.utils.fastItemAdapter
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.master.presentation.model.ChartUnitType
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Виджет "Графики".
 *
 * @param modifier Модификатор.
 * @param state стейт виджета.
 * @param onAction обработчик событий [DashboardEvent].
 */
@Composable
fun ChartWidget(
    modifier: Modifier = Modifier,
    state: ChartView.ViewState,
    onAction: (DashboardEvent) -> Unit,
) {
    // The caller's modifier is applied to the AndroidView, not to this Column, and the Column lets
    // the view be centred horizontally.
    Column {
        // factory runs once to create the ChartView, while update runs again whenever the state or
        // onAction it reads changes.
        AndroidView(
            factory = { ChartView(it) },
            modifier = modifier
                .testTag("chart_view")
                .background(Color.White)
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            update = { chartView ->
                with(chartView.binding) {
                    // The when has no else branch, so a ViewState subtype not listed here leaves
                    // the view as it was.
                    when {
                        // Empty and Loading look the same: a spinner with the error view hidden.
                        state is ChartView.ViewState.Empty || state is ChartView.ViewState.Loading -> {
                            ViewTextHelpers.show(progress)
                            ViewTextHelpers.hide(errorView)
                            ChartView.hideAll(this)
                        }

                        state is ChartView.ViewState.Error -> {
                            ViewTextHelpers.show(errorView)
                            ViewTextHelpers.hide(progress)
                            ChartView.hideAll(this)
                        }

                        // In Content both the spinner and the error view are hidden, and
                        // isEmptyData picks between the chart and the empty stub.
                        state is ChartView.ViewState.Content -> {
                            val isEmptyData = state.isEmptyData

                            // isInvisible keeps these views' layout space when they are hidden, so
                            // the chart area does not collapse when the data is empty.
                            dateRangeText.isInvisible = isEmptyData
                            barList.isInvisible = isEmptyData
                            ChartView.setOrderedHidden(this, isEmptyData)
                            ChartView.setDeliveredHidden(this, isEmptyData)
                            hintButton.isInvisible = isEmptyData

                            // The stub views use isVisible, so they take no space unless
                            // isEmptyData is true.
                            emptyStubText.isVisible = isEmptyData
                            emptyStubCaption.isVisible = isEmptyData
                            scaleGroup.isInvisible = isEmptyData

                            ViewTextHelpers.hide(errorView)
                            ViewTextHelpers.hide(progress)

                            // The when covers both ChartUnitType values, so every unit maps to a
                            // string resource.
                            val unitStringRes =
                                when (state.unitType) {
                                    ChartUnitType.MONEY -> R.string.dashboard_chart_unit_money
                                    ChartUnitType.ITEMS -> R.string.dashboard_chart_unit_item
                                }

                            deliveredLegendText.setText(R.string.dashboard_delivered_legend_label)
                            unitText.setText(unitStringRes)
                            // The unit label needs both conditions. With data present and
                            // typeSwitcherEnabled false it stays hidden.
                            unitText.isVisible = !isEmptyData && state.typeSwitcherEnabled

                            dateRangeText.text = state.datesRange

                            // The adapter's items are replaced with state.barItems on each pass.
                            barList.fastItemAdapter<GenericItem>().clear()
                            barList.fastItemAdapter<GenericItem>().set(state.barItems)

                            // Подписи делений шкалы.
                            scaleText1.text = state.scale[1].resolve(AppUtils.contextOf(this))
                            // Like the line above, the scale is read at indices 1 through 4, so it
                            // needs at least five entries. Entry 0 is not read here, and a shorter
                            // list throws IndexOutOfBoundsException.
                            scaleText2.text = state.scale[2].resolve(AppUtils.contextOf(this))
                            scaleText3.text = state.scale[3].resolve(AppUtils.contextOf(this))
                            scaleText4.text = state.scale[4].resolve(AppUtils.contextOf(this))

                            // The selected-bar values are bound only when data exists. With no
                            // selected bar, null values are passed and the last argument of
                            // bindDiffText is false.
                            if (!isEmptyData) {
                                // The ordered and delivered rows are bound the same way: value
                                // with unit, diff sign, then diff text.
                                ChartView.bindValue(orderedSumText, state.selectedBar?.ordered, state.unitType)
                                ChartView.bindDiffSign(orderedDiffSignText, state.selectedBar?.orderedDiff)
                                ChartView.bindDiffText(
                                    orderedDiffText,
                                    state.selectedBar?.orderedDiff,
                                    state.selectedBar != null,
                                )
                                ChartView.bindValue(deliveredSumText, state.selectedBar?.delivered, state.unitType)
                                ChartView.bindDiffSign(deliveredDiffSignText, state.selectedBar?.deliveredDiff)
                                ChartView.bindDiffText(
                                    deliveredDiffText,
                                    state.selectedBar?.deliveredDiff,
                                    state.selectedBar != null,
                                )
                            }
                        }
                    }
                }

                chartView.onBarSelectedListener = { item ->
                    chartView.parent.requestDisallowInterceptTouchEvent(true) // Убираем скролл.
                    onAction(DashboardEvent.OnChartBarSelected(item))
                }

                chartView.onBarUnselectedListener = {
                    chartView.parent.requestDisallowInterceptTouchEvent(false) // Возвращаем скролл.
                }

                chartView.setOnHintClickListener {
                    // The hint strings are resolved from the view's context when the click
                    // happens, not when the widget is composed.
                    val hintTitle = chartView.context.getString(R.string.dashboard_chart_hint_title)
                    val hintText = chartView.context.getString(R.string.dashboard_chart_hint)
                    onAction(DashboardEvent.OnChartHintClicked(hintTitle, hintText))
                }

                chartView.setOnUnitSelectedListener {
                    // Opens the unit picker; the chosen unit comes back as the picker's result.
                    onAction(DashboardEvent.OnChartUnitClicked)
                }
            },
        )
    }
}

/**
 * Preview renders the widget in the Loading state inside OzonTheme, with a no-op action handler.
 */
@Preview
@Composable
private fun ChartWidgetPreview() {
    OzonTheme {
        ChartWidget(
            state = ChartView.ViewState.Loading,
            onAction = {},
        )
    }
}
