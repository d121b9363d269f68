/*
 * Drives the finance report screen by loading the report for the current period and turning screen
 * actions into navigation or reloads. Each load first marks the state as loading and then fetches
 * on an IO coroutine. It ends either with the report and its period label or with error flags set
 * by the exception handler. The first load starts when the screen is marked ready and reuses the
 * period already in state, which is null at first. Each new load cancels the one held in loadJob.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

import app.core.time.UiText
import app.navigation.routes.PickFinancePeriodScreen
import dialog.CommonInfoDialogData
import dialog.SetCommonInfoDialogDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import navigation.ScreenBuilder
import ru.renlero.seller.dashboard.finaceHistory.master.domain.GetFinanceReportUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import screens.CommonInfoDialogScreen

internal class FinanceReportViewModel @Inject constructor(
    private val getFinanceReportUseCase: GetFinanceReportUseCase,
    private val screenRouter: ScreenRouter,
    private val setCommonInfoDialogDataUseCase: SetCommonInfoDialogDataUseCase,
) : FlowViewModel<FinanceReportState, FinanceReportAction>(FinanceReportState()) {

    /**
     * This name is also passed to logAndUnwrapException when a load fails.
     */
    override val screenName = "finance"

    private var loadJob: Job? = null

    override fun markScreenReady() {
        super.markScreenReady()
        // The load is forced, but isRefreshing stays false, so the state shows a plain load rather
        // than a pull-to-refresh.
        loadReport(currentState.currentPeriodItemId, forceRefresh = true, isRefreshing = false)
    }

    /**
     * The period is written to state first; the coroutine reads it back from state, so a later
     * call's period replaces this one if it lands before the request starts. A later call cancels
     * the earlier request, so its report does not overwrite the newer one.
     */
    private fun loadReport(periodId: Long?, forceRefresh: Boolean, isRefreshing: Boolean): Unit {
        // data and periodLabel are not reset, so the previous report stays in state while the new
        // one loads.
        setViewState(
            currentState.copy(
                isLoading = true,
                isRefreshing = isRefreshing,
                isError = false,
                isNetworkError = false,
                currentPeriodItemId = periodId
            )
        )
        // On failure, data and period are kept and only the flags change; for example, an error
        // that unwraps to a NetworkException gives isError true and isNetworkError true, and any
        // other error gives isError true and isNetworkError false.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            val error = logAndUnwrapException(screenName, exception)
            setViewState(
                currentState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isError = true,
                    isNetworkError = error is NetworkException
                )
            )
        }
        // Cancellation ends the old job with a CancellationException, which a
        // CoroutineExceptionHandler does not receive, so cancelling never sets the error flags.
        loadJob?.cancel()
        loadJob = launchIoCoroutineWithContext(exceptionHandler) {
            val data = getFinanceReportUseCase.execute(currentState.currentPeriodItemId, forceRefresh)
            // On success, the period label is taken from the loaded report's periodRange.
            setViewState(
                currentState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isError = false,
                    isNetworkError = false,
                    periodLabel = data.periodRange,
                    data = data
                )
            )
        }
    }

    override fun onAction(action: FinanceReportAction) {
        // The when covers every subclass of the sealed action type; Refresh reloads the current
        // period with forceRefresh and the refreshing flag both set.
        when (action) {
            is FinanceReportAction.Close -> screenRouter.close()
            is FinanceReportAction.Refresh -> loadReport(currentState.currentPeriodItemId, forceRefresh = true, isRefreshing = true)
            is FinanceReportAction.OpenHelp -> {
                // OpenHelp opens PickFinancePeriodScreen, not a help page.
                val screen = ScreenBuilder(PickFinancePeriodScreen)
                screen.build()
                screenRouter.navigateTo(screen)
            }

            is FinanceReportAction.OnPeriodPicked -> {
                // A picked period is loaded without forceRefresh, unlike Refresh and the first
                // load.
                loadReport(action.periodItemId, forceRefresh = false, isRefreshing = false)
            }

            is FinanceReportAction.OnInfoIconClick -> {
                val dialogData = CommonInfoDialogData(
                    screenName = "finance_report_info_dialog",
                    title = UiText.PlainText(action.title),
                    description = UiText.PlainText(action.info),
                )
                // The dialog data is stored before the dialog opens, so the dialog carries this
                // icon's title and text.
                setCommonInfoDialogDataUseCase.invoke(dialogData)
                screenRouter.navigateTo(CommonInfoDialogScreen.show())
            }
        }
    }
}
