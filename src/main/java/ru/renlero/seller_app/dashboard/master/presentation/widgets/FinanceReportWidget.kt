/*
 * Shows the dashboard's finance report card in Compose by hosting a FinanceReportView through
 * AndroidView. The factory builds the view, and update reapplies the state on recomposition.
 * Update picks one container state in priority order: loading, request failure, error state, then
 * content. Only the content branch wires the period dropdown and details clicks to onAction.
 */
package ru.renlero.seller_app.dashboard.master.presentation.widgets

import androidx.activity.ViewHelpers
import androidx.biometric.FeatureHelpers
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import finance.FinanceReport
import finance.FinanceReportState
import kotlin.reflect.full.BindingResources
import ru.renlero.seller_app.R
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.seller_app.dashboard.master.presentation.view.FinanceReportView
import ru.renlero.uikit.theme.OzonTheme
import java.util.Locale

@Composable
fun FinanceReportWidget(
    data: FinanceReport? = null,
    isLoading: Boolean = false,
    isRequestFailed: Boolean = false,
    errorState: FinanceReportState.Error? = null,
    onAction: (DashboardAction) -> Unit,
) {
    AndroidView(
        factory = { context -> FinanceReportView(context = context) },
        modifier = Modifier.fillMaxWidth(),
        update = { view ->
            with(view.binding) {
                // Branch order sets priority, so if isLoading and isRequestFailed are both true,
                // only loading shows, and errorState is read only when both flags are false.
                when {
                    isLoading -> financeReportContainer.showLoading()
                    isRequestFailed -> financeReportContainer.showRequestFailed()
                    errorState != null -> {
                        val error = errorState
                        // When the error has no message resource, the subtitle falls back to an
                        // empty string.
                        financeReportContainer.showError(
                            title = BindingResources.context(this).getString(error.titleResId),
                            subtitle = error.messageResId?.let { BindingResources.context(this).getString(it) } ?: "",
                        )
                    }
                    else -> {
                        financeReportContainer.showContent()

                        val financeReport = data
                        // Without data, the container was already switched to content and is then
                        // given the empty-period and waiting labels through showError.
                        if (financeReport != null) {
                            // The label is built with a Russian locale whatever the device locale
                            // is.
                            val localeRu = Locale("ru")
                            tvLabel.text = FeatureHelpers.b0(financeReport.dayMonth, localeRu)
                            tvDate.text = financeReport.dayToDate
                        } else {
                            financeReportContainer.showError(
                                title = ViewHelpers.getString(financeReportContainer, R.string.dashboard_finance_report_period_empty_label),
                                subtitle = ViewHelpers.getString(financeReportContainer, R.string.dashboard_finance_report_period_waiting_label),
                            )
                        }

                        // Listeners are set again on each update in this branch, but never in the
                        // loading, failed or error branches.
                        dropdownContainer.setOnClickListener { action(onAction, FinanceReportClickPeriodDropDown) }
                        detailsContainer.setOnClickListener { action(onAction, FinanceReportClickDetails) }
                    }
                }
            }
        },
    )
}

@Preview
@Composable
private fun FinanceReportWidgetPreview() {
    OzonTheme {
        // Only onAction is passed, so data stays null and the preview shows the empty-period
        // labels.
        FinanceReportWidget(onAction = {})
    }
}
