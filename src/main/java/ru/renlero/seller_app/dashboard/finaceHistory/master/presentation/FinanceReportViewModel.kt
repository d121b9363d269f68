/*
 * Loads the finance report through `GetFinanceReportUseCase` and keeps loading, refreshing and
 * error flags in the screen state. It also turns user actions into navigation or reloads. Each
 * load takes a new `requestId`, and only the newest request may write its result or error into the
 * state. A failure of the newest request is rethrown into `ExceptionHandler`, which switches the
 * state to its error flags.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation

import banner.BannerText
import dialogs.CommonInfoDialogScreen
import infodialog.CommonInfoDialogData
import infodialog.SetCommonInfoDialogDataUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation.ScreenCommand
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.Router
import ru.renlero.seller_app.core.utils.CoroutineUtils
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.dashboard.finaceHistory.master.domain.GetFinanceReportUseCase
import screens.ScreenKeys

class FinanceReportViewModel(
    private val getFinanceReportUseCase: GetFinanceReportUseCase,
    private val screenRouter: Router,
    private val setCommonInfoDialogDataUseCase: SetCommonInfoDialogDataUseCase
) : FlowViewModel<FinanceReportState, FinanceReportAction>(FinanceReportState()) {

    override val screenName: String = "finance"

    /**
     * Incremented by every load. A coroutine whose captured id no longer matches has been
     * superseded, and its outcome is discarded.
     */
    private var requestId: Int = 0

    override fun onInitialize() {
        super.onInitialize()
        // The first load forces an update and uses whatever period the initial state holds.
        loadReport(
            periodId = state.value.periodId,
            forceUpdate = true,
            isRefreshing = false
        )
    }

    fun loadReport(
        periodId: Long?,
        forceUpdate: Boolean,
        isRefreshing: Boolean
    ) {
        // The period is stored before launching because the use case call reads `periodId` back
        // from the state, not from the parameter.
        setState(
            state.value.copy(
                isLoading = true,
                isRefreshing = isRefreshing,
                isError = false,
                isNetworkError = false,
                periodId = periodId
            )
        )
        // For example, the initial load gets id 1, then a picked period gets id 2. When load 1
        // finishes, 1 != 2, so its data or error is dropped.
        val id = ++requestId
        CoroutineUtils.launch(this, ExceptionHandler(screenName, this)) {
            val data = try {
                getFinanceReportUseCase.execute(
                    periodId = state.value.periodId,
                    forceUpdate = forceUpdate
                )
            } catch (e: Throwable) {
                // A stale failure returns quietly so it cannot mark a newer request as failed. A
                // current failure is rethrown to reach `ExceptionHandler`.
                if (id != requestId) return@launch
                throw e
            }
            if (id != requestId) return@launch
            // Both `headerTitle` and `header` come from the same use case result.
            setState(
                state.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isError = false,
                    isNetworkError = false,
                    headerTitle = data.title,
                    header = data
                )
            )
        }
    }

    fun onAction(action: FinanceReportAction) {
        when (action) {
            is FinanceReportAction.Close -> {
                screenRouter.close()
            }

            is FinanceReportAction.Refresh -> {
                // Keeps the current period, forces an update and sets `isRefreshing` to true.
                loadReport(state.value.periodId, true, true)
            }

            is FinanceReportAction.Back -> {
                val command = ScreenCommand(ScreenKeys)
                command.prepare()
                screenRouter.navigate(command)
            }

            is FinanceReportAction.PeriodPicked -> {
                // A picked period is loaded without forcing an update.
                loadReport(
                    periodId = action.period,
                    forceUpdate = false,
                    isRefreshing = false
                )
            }

            is FinanceReportAction.OpenDetails -> {
                val data = CommonInfoDialogData(
                    "finance_report_info_dialog",
                    BannerText.BannerTextLiteral(action.description),
                    BannerText.BannerTextLiteral(action.title)
                )
                // The dialog data is stored before navigating, so it is already set when the info
                // dialog screen opens.
                setCommonInfoDialogDataUseCase.execute(data)
                val route = CommonInfoDialogScreen.create()
                screenRouter.navigate(route)
            }
        }
    }

    /**
     * Receives failures that the current load rethrows. It clears the loading flags and sets
     * `isError`. `isNetworkError` is true only when `CoroutineUtils.handle` returns a
     * `NetworkException`.
     */
    class ExceptionHandler(private val screenName: String, private val viewModel: FinanceReportViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val error = CoroutineUtils.handle(screenName, exception)
            with(viewModel) {
                setState(
                    state.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isError = true,
                        isNetworkError = error is NetworkException
                    )
                )
            }
        }
    }
}
