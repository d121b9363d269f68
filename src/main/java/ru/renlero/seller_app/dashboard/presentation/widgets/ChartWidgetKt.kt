/*
 * Renders the seller dashboard chart by hosting the classic ChartView inside Compose through
 * AndroidView. Each recomposition runs the update block, which maps the current ChartView.State
 * onto the view binding: it toggles the progress, error and content views, then fills labels, bars
 * and the selected-bar sums for Content. It also re-registers the view's bar, hint and unit
 * callbacks so that user input reaches the latest onAction lambda as DashboardAction values.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.activity.ViewHelpers
import androidx.compose.foundation.layout.Arrangement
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
import kotlin.reflect.full.BindingResources
import ru.renlero.seller.common.webview.presentation.fastAdapter
import ru.renlero.seller_app.R
import ru.renlero.seller_app.dashboard.master.presentation.model.ChartUnitType
import ru.renlero.seller_app.dashboard.master.presentation.view.ChartView
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.uikit.theme.OzonTheme

/**
 * Stateless wrapper: the view is created once by the factory, and all state is pushed in from
 * outside on every recomposition.
 */
@Composable
internal fun ChartWidget(
    modifier: Modifier = Modifier,
    state: ChartView.State,
    onAction: (DashboardAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AndroidView(
            factory = { ctx -> ChartView(ctx) },
            modifier = ViewHelpers.C(modifier.testTag("chart_view"), Color.White)
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            update = { view ->
                with(view.binding) {
                    // Loading and Empty share one branch, so both show only the spinner and hide
                    // the error and chart content.
                    if (state is ChartView.State.Loading || state is ChartView.State.Empty) {
                        ViewHelpers.show(progress)
                        ViewHelpers.hide(errorView)
                        ChartView.hideContent(this)
                    } else if (state is ChartView.State.Error) {
                        // Error shows the error view in place of the spinner and keeps the content
                        // hidden.
                        ViewHelpers.show(errorView)
                        ViewHelpers.hide(progress)
                        ChartView.hideContent(this)
                    } else if (state is ChartView.State.Content) {
                        // Chart parts use isInvisible, so they keep their layout space when empty,
                        // while the stub texts use isVisible and are removed from layout when data
                        // exists.
                        val isEmpty = state.isEmpty
                        dateRangeText.isInvisible = isEmpty
                        barList.isInvisible = isEmpty
                        ChartView.setScaleVisibility(this, isEmpty)
                        ChartView.setHintVisibility(this, isEmpty)
                        hintButton.isInvisible = isEmpty
                        emptyStubText.isVisible = isEmpty
                        emptyStubCaption.isVisible = isEmpty
                        scaleGroup.isInvisible = isEmpty
                        ViewHelpers.hide(errorView)
                        ViewHelpers.hide(progress)

                        // The when is exhaustive over ChartUnitType, so adding an enum value
                        // breaks compilation here until it gets a string.
                        val unitStringRes = when (state.unitType) {
                            ChartUnitType.MONEY -> R.string.dashboard_chart_unit_money
                            ChartUnitType.ITEM -> R.string.dashboard_chart_unit_item
                        }
                        deliveredLegendLabel.setText(R.string.dashboard_delivered_legend_label)
                        unitText.setText(unitStringRes)
                        // The unit label appears only for non-empty data with showDelivered set,
                        // e.g. isEmpty=false and showDelivered=false hides it.
                        unitText.isVisible = !isEmpty && state.showDelivered
                        dateRangeText.text = state.dateRangeText
                        // The adapter is cleared before setItems, so each update fully replaces
                        // the bar list rather than appending.
                        barList.fastAdapter().itemAdapter.clear()
                        barList.fastAdapter().setItems(state.barItems)
                        val legend = state.legend
                        // Reads legend entries 1 to 4, so the legend list must hold at least five
                        // items or this throws IndexOutOfBoundsException.
                        orderedLabel.text = legend[1].getText(BindingResources.context(this))
                        orderedDiffLabel.text = legend[2].getText(BindingResources.context(this))
                        deliveredLabel.text = legend[3].getText(BindingResources.context(this))
                        deliveredDiffLabel.text = legend[4].getText(BindingResources.context(this))
                        // For empty content the sum and diff texts are not touched and keep
                        // whatever the previous update wrote.
                        if (!isEmpty) {
                            state.selectedItem.let { item ->
                                ChartView.setSum(view.binding.orderedSumText, item?.ordered, state.unitType)
                                ChartView.setDiffSign(view.binding.orderedDiffSignText, item?.orderedDiff)
                                ChartView.setDiff(view.binding.orderedDiffText, item?.orderedDiff, item != null)
                                ChartView.setSum(view.binding.deliveredSumText, item?.delivered, state.unitType)
                                ChartView.setDiffSign(view.binding.deliveredDiffSignText, item?.deliveredDiff)
                                ChartView.setDiff(view.binding.deliveredDiffText, item?.deliveredDiff, item != null)
                            }
                        }
                    }

                    // Keep the parent from intercepting touches while a bar is being selected
                    view.onBarSelected = { item ->
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        onAction(DashboardAction.BarItemSelected(item))
                    }
                    // Releases the touch lock taken in onBarSelected, returning scroll gestures to
                    // the parent.
                    view.onBarDeselected = {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Strings are resolved from the view's context at click time, so the action
                    // carries localized title and text.
                    view.setOnHintClickListener {
                        onAction(
                            DashboardAction.HintClicked(
                                title = view.context.getString(R.string.dashboard_chart_hint_title),
                                text = view.context.getString(R.string.dashboard_chart_hint),
                            ),
                        )
                    }
                    // Unit selection carries no payload; the receiver of UnitSelected decides the
                    // new unit.
                    view.setOnUnitSelectedListener {
                        onAction(DashboardAction.UnitSelected)
                    }
                }
            },
        )
    }
}

@Preview
@Composable
private fun ChartWidgetPreview() {
    // Preview uses the Loading state, which needs no data and shows only the spinner.
    OzonTheme {
        ChartWidget(
            state = ChartView.State.Loading,
            onAction = {},
        )
    }
}
