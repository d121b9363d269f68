/*
 * Shows three quality indices (price, order cancellation, delivery delay) by wrapping the classic
 * QualityIndicesView in Compose. Each recomposition pushes the latest state, loading flag and
 * failure flag into the view's binding. It picks one of three container modes, renders each valid
 * index or hides its row, and reattaches click listeners that forward to onAction. A second
 * composable renders the widget with fixed sample data inside the app theme.
 */
package ru.renlero.seller_app.dashboard.master.presentation.widgets

import android.view.View
import androidx.activity.ViewHelpers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import qualityindex.IndexState
import qualityindex.QualityIndicesResult
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.seller_app.dashboard.master.presentation.view.DashboardContainerView
import ru.renlero.seller_app.dashboard.master.presentation.view.QualityIndexView
import ru.renlero.seller_app.dashboard.master.presentation.view.QualityIndicesView
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun QualityIndicesWidget(
    state: QualityIndicesResult? = null,
    isLoading: Boolean = false,
    isRequestFailed: Boolean = false,
    onAction: (DashboardAction) -> Unit
) {
    // The factory builds the view once. The update lambda runs again on every recomposition with
    // the current arguments, so each branch must fully reset any visibility it changes.
    AndroidView(
        factory = ::QualityIndicesView,
        modifier = Modifier.fillMaxSize(),
    ) { view ->
        with(view.binding) {
            // Loading takes precedence over failure. Content is shown only when both flags are
            // false, so the state is ignored while either flag is set.
            when {
                isLoading -> qualityIndicesContainer.showLoading()
                isRequestFailed -> qualityIndicesContainer.showRequestFailed()
                else -> {
                    qualityIndicesContainer.showContent()

                    // The container counts as visible when state is non-null and at least one of
                    // the three indices is non-null. Only presence is checked here, not validity.
                    // For example, a state holding only an invalid price index keeps the title
                    // visible while that row is hidden below.
                    val containerVisibility = if (state?.let { it.priceIndex != null || it.orderCancellationIndex != null || it.deliveryDelayIndex != null } == true) View.VISIBLE else View.GONE
                    qualityIndicesContainer.visibility = containerVisibility
                    qualityIndicesTitle.visibility = containerVisibility

                    // Indices without valid data are hidden
                    val indexA = state?.priceIndex?.takeIf(IndexState::isValid)
                    // takeIf yields null for a null state, a missing index or an index whose
                    // isValid is false, and each of these hides the row.
                    if (indexA != null) {
                        priceIndexView.render(indexA)
                    } else {
                        ViewHelpers.hide(priceIndexView)
                    }

                    val indexB = state?.orderCancellationIndex?.takeIf(IndexState::isValid)
                    if (indexB != null) {
                        orderCancellationView.render(indexB)
                    } else {
                        ViewHelpers.hide(orderCancellationView)
                    }

                    val indexC = state?.deliveryDelayIndex?.takeIf(IndexState::isValid)
                    if (indexC != null) {
                        deliveryDelayView.render(indexC)
                    } else {
                        ViewHelpers.hide(deliveryDelayView)
                    }

                    // One instance of each listener type is shared by all three rows. Both are
                    // rebuilt on every update pass, replacing the listeners set on the previous
                    // pass.
                    val actionListener = IndexActionClickListener(onAction, view)
                    val containerClickListener = IndexContainerClickListener(onAction, view)

                    priceIndexView.binding.actionHolder.button.setOnClickListener(actionListener)
                    orderCancellationView.binding.actionHolder.button.setOnClickListener(actionListener)
                    deliveryDelayView.binding.actionHolder.button.setOnClickListener(actionListener)

                    // The click area and the action button are separate targets, so one row can
                    // send two different actions.
                    priceIndexView.binding.clickArea.setOnClickListener(containerClickListener)
                    orderCancellationView.binding.clickArea.setOnClickListener(containerClickListener)
                    deliveryDelayView.binding.clickArea.setOnClickListener(containerClickListener)
                }
            }
        }
    }
}

@Composable
fun QualityIndicesWidgetPreview() {
    val stateType = QualityIndexView.IndexType.PRICE

    // The sample covers both all-good rows and a delay-value row. All three use the PRICE index
    // type, so only the state class differs between them.
    val state = QualityIndicesResult(
        priceIndex = IndexState.AllGoodState(
            indexType = stateType,
            currentState = "22",
            maxState = "33",
            oldState = "11",
            isEligibleForPromos = true,
            isHistoryEnabled = false
        ),
        orderCancellationIndex = IndexState.AllGoodState(
            indexType = stateType,
            currentState = "22",
            maxState = "33",
            oldState = "11",
            isEligibleForPromos = true,
            isHistoryEnabled = false
        ),
        deliveryDelayIndex = IndexState.QualityIndexDelayValue(
            indexType = stateType,
            currentState = "22",
            maxState = "33",
            oldState = "11",
            isFBO = true,
            isHistoryEnabled = false,
        )
    )

    // The widget is wrapped in the app theme so that the view inherits theme attributes.
    OzonTheme {
        Column {
            QualityIndicesWidget(
                state = state,
                isLoading = false,
                isRequestFailed = false,
                onAction = {},
            )
        }
    }
}
