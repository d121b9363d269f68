/*
 * Loads the finance report periods the user can pick from and exposes them as a view state.
 * Starting the screen calls loadPeriods, which sets Loading, runs the use case in a coroutine,
 * then switches to the main thread to publish Content or Error. A thrown failure is logged and
 * also ends in Error. OnItemClicked posts a chosen item back as a pick result event.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.pickPeriodDialog.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renlero.seller_app.common.presentation.dialog.BasePickItem
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.base.EventWrapper
import ru.renlero.seller_app.core.base.ViewModelEvent
import ru.renlero.seller_app.core.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.utils.launch
import ru.renlero.seller_app.core.utils.logError
import ru.renlero.seller_app.dashboard.finaceHistory.pickPeriodDialog.domain.usecase.GetFinanceReportPeriodsUseCase

class PickFinancePeriodViewModel(
    private val getFinanceReportPeriodsUseCase: GetFinanceReportPeriodsUseCase
) : BaseViewModel() {

  override val analyticsScreenName: String = "finance_period_select"


  val viewStateLiveData: MutableLiveData<PickFinancePeriodState> = MutableLiveData(
      PickFinancePeriodState.Loading)
  /**
   * Writes go through ViewStateDelegate into viewStateLiveData, and the private setter keeps every
   * state change inside this class.
   */
  var viewState: PickFinancePeriodState by ViewStateDelegate(viewStateLiveData, PickFinancePeriodState.Loading)
    private set


  override fun onStart() {
    super.onStart()
    loadPeriods()
  }

  fun loadPeriods() {
    // Resetting to Loading first lets a retry after Error show progress again.
    viewState = PickFinancePeriodState.Loading
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
      logError(analyticsScreenName, throwable)
      // The handler can run on any thread, so Error is set from a new viewModelScope coroutine,
      // which uses the main dispatcher.
      viewModelScope.launch {
        viewState = PickFinancePeriodState.Error
      }
    }
    launch(coroutineExceptionHandler) {
      val record = getFinanceReportPeriodsUseCase.execute()

      withContext(Dispatchers.Main) {
        // An empty period list shows the same Error state as a failed load.
        viewState = if (record.isNotEmpty()) PickFinancePeriodState.Content(record) else PickFinancePeriodState.Error
      }

    }
  }

  /**
   * Each invoke posts the same item under the "period_picked" key, so repeated clicks post
   * repeated events.
   */
  private class OnItemClicked(private val viewModel: PickFinancePeriodViewModel,
      private val item: BasePickItem<*>) : () -> Unit {
    override fun invoke() {
      viewModel.events.post(
          EventWrapper(ViewModelEvent.PickResult(item, "period_picked")))
    }
  }

}
