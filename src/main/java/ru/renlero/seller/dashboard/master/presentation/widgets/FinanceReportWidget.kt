/*
 * Hosts the view-based FinanceItemView inside Compose through AndroidView and redraws it from the
 * widget's inputs. The factory builds the view, and the remembered update lambda picks one state
 * in a fixed order: loading, request error, normal content, then an explicit errorState. The
 * loading branch and the normal branch undo each other's changes to the container. Those changes
 * are the children from index 3 up, the progress and error texts, and the rounded background. Only
 * the normal branch attaches the click listeners, which turn taps into
 * DashboardEvent.FinanceReportEvent actions passed to onAction.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.children
import com.google.android.gms.internal.mlkit_vision_barcode.context
import dashboard.model.FinanceReportItemData
import dashboard.model.FinanceReportHistoryData
import io.sentry.formatPriceCurrency
import io.sentry.getDrawableCompat
import io.sentry.getString
import io.sentry.gone
import io.sentry.visible
import java.util.Locale
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.master.presentation.view.FinanceItemView
import ru.renlero.seller_app.R

@Composable
internal fun FinanceReportWidget(
    report: FinanceReportHistoryData? = null,
    isLoading: Boolean = false,
    isError: Boolean = false,
    errorState: FinanceReportItemData.ErrorState? = null,
    onAction: (DashboardEvent) -> Unit
) {
    // The factory creates the view, and the update lambda then applies the current inputs to it.
    AndroidView(
        factory = { context ->
            FinanceItemView(context)
        },
        modifier = Modifier.fillMaxSize(1f),
        update = remember<(FinanceItemView) -> Unit>(isLoading, isError, errorState, report, onAction) {
            { view ->
                val binding = view.binding
                // The first true branch wins, so loading takes priority. For example, isLoading =
                // true with isError = true shows the progress, not the error.
                when {
                    isLoading -> {
                        val container = binding.financeReportContainer
                        container.binding.progress.visible()
                        container.binding.errorTitle.gone()
                        container.binding.errorCaption.gone()
                        // Only children at index 3 and above are hidden, so the first three
                        // children keep their visibility.
                        container.children.forEachIndexed { index, child ->
                            if (index > 2) {
                                child.gone()
                            }
                        }
                        // The rounded background appears only while loading, and the normal branch
                        // clears it to null.
                        container.background = container.getDrawableCompat(R.drawable.shape_round_rect_8dp)
                    }

                    // This is reached only when not loading, and it shows a generic request-failed
                    // title with a swipe-to-refresh hint as the caption.
                    isError -> {
                        val container = binding.financeReportContainer
                        container.showError(
                            title = container.getString(R.string.error_request_failed),
                            caption = container.getString(R.string.swipe_to_refresh_hint),
                        )
                    }

                    errorState == null -> {
                        val container = binding.financeReportContainer
                        // Re-shows the children from index 3 that the loading branch hid.
                        container.children.forEachIndexed { index, child ->
                            if (index > 2) {
                                child.visible()
                            }
                        }
                        container.binding.progress.gone()
                        container.binding.errorTitle.gone()
                        container.binding.errorCaption.gone()
                        container.background = null

                        // A null report is not treated as an error here. It shows the empty-period
                        // and waiting labels.
                        if (report != null) {
                            // Income is always formatted with the Russian locale, whatever the
                            // device locale is.
                            binding.amountText.text = report.income.formatPriceCurrency(Locale("ru"))
                            binding.periodText.text = report.periodRange
                        } else {
                            val emptyContainer = binding.financeReportContainer
                            emptyContainer.showError(
                                title = emptyContainer.getString(R.string.dashboard_finance_report_period_empty_label),
                                caption = emptyContainer.getString(R.string.dashboard_finance_report_period_waiting_label)
                            )
                        }

                        // The listeners are reassigned on each update that reaches this branch, so
                        // they call the onAction captured in the current lambda.
                        binding.infoButton.setOnClickListener {
                            onAction(
                                DashboardEvent.FinanceReportEvent(
                                    action = DashboardEvent.FinanceReportEvent.Action.OPEN_REPORT_HISTORY
                                )
                            )
                        }
                        binding.moreInfoContainer.setOnClickListener {
                            onAction(
                                DashboardEvent.FinanceReportEvent(
                                    action = DashboardEvent.FinanceReportEvent.Action.NEW_REPORT
                                )
                            )
                        }
                    }

                    else -> {
                        // errorState is non-null here. Its caption becomes an empty string when
                        // descriptionResId is null.
                        binding.financeReportContainer.showError(
                            title = binding.context.getString(errorState.titleResId),
                            caption = errorState.descriptionResId?.let { binding.context.getString(it) }
                                .orEmpty()
                        )
                    }
                }
            }
        }
    )
}
