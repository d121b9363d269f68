/*
 * Drives the finance period picker. Once the screen is ready, it fetches report periods on an IO
 * coroutine and moves the state from LOADING to CONTENT or to a connection or general error. User
 * actions close the screen, reload, or hand the clicked period back through the router.
 */
package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.domain.usecase.GetFinanceReportPeriodsUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class PickFinancePeriodViewModel(
    private val getFinanceReportPeriodsUseCase: GetFinanceReportPeriodsUseCase,
    private val screenRouter: ScreenRouter
) : FlowViewModel<PickFinancePeriodState, PickPeriodAction>(PickFinancePeriodState()) {

    override val screenName = "finance_period_select"
    
    override fun markScreenReady() {
        super.markScreenReady()
        // Loading starts only after the base class marks the screen ready.
        loadPeriods()
    }

    fun loadPeriods() {
        // This is set before launching, so a retry from an error state shows loading again at
        // once.
        setViewState(currentState().copy(screenState = PickFinancePeriodState.ScreenState.LOADING))
        // Shows a connection error for network failures, a general error otherwise
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            val throwable = logAndUnwrapException(screenName, exception)
            // The handler may run off the main thread, so the state update is relaunched on
            // viewModelScope, which uses the main dispatcher.
            viewModelScope.launch {
                val state = currentState()
                setViewState(
                    when (throwable) {
                        is NetworkException -> state.copy(screenState = PickFinancePeriodState.ScreenState.CONNECTION_ERROR)
                        else -> state.copy(screenState = PickFinancePeriodState.ScreenState.GENERAL_ERROR)
                    }
                )
            }
        }
        launchIoCoroutineWithContext(errorHandler) {
            val value = getFinanceReportPeriodsUseCase.execute()
            withContext(Dispatchers.Main) {
                // An empty period list is shown as a general error, not as empty content.
                if (value.isEmpty()) {
                    setViewState(currentState().copy(screenState = PickFinancePeriodState.ScreenState.GENERAL_ERROR))
                } else {
                    // This is a positional copy: CONTENT fills the first field and the fetched
                    // periods fill the second.
                    setViewState(currentState().copy(PickFinancePeriodState.ScreenState.CONTENT, value))
                }
            }
        }
    }

    override fun handleAction(action: PickPeriodAction) {
        when (action) {
            is PickPeriodAction.CloseAction -> {
                screenRouter.close()
            }
            is PickPeriodAction.RetryAction -> loadPeriods()
            is PickPeriodAction.ItemClickedAction -> {
                // The picked item is returned under the "period_picked" key, and the screen is not
                // closed here.
                screenRouter.setResult(action.item, "period_picked")
            }
        }
    }
}
