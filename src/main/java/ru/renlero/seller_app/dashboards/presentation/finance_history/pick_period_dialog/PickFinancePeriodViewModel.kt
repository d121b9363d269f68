/*
 * Loads the finance report periods and exposes the outcome as a `PickFinancePeriodState` for the
 * pick dialog. `onInit` starts `loadPeriods`, which requests the periods from the repository's API
 * and passes the response through `PeriodRequestMapper` and `PERIODS_FUNCTION`. It ends in
 * `Success` with the items or in `Error`. `onItemClicked` sends the chosen item back as a result
 * under the key `"period_picked"`.
 */
package ru.renlero.seller_app.dashboards.presentation.finance_history.pick_period_dialog

import actions.runAction
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.ads.RxHelpers
import dashboard.DashboardRepository
import ru.renlero.seller_app.auth.domain.use_case.PeriodRequestMapper
import ru.renlero.seller_app.chats.presentation.chat.strategy.ChatStrategyFunctions
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.presentation.dialog.BasePickItem
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.core.base.BaseViewModel
import rx.subscribeWithLogging

class PickFinancePeriodViewModel(
    private val schedulersFactory: SchedulersFactory,
    private val context: Context,
    private val dashboardRepository: DashboardRepository
) : BaseViewModel() {

    private val logTag = "PickFinancePeriodViewModel"
    override val screenName: String = "finance_period_select"

    val viewStateLiveData = MutableLiveData<PickFinancePeriodState>(PickFinancePeriodState.Loading)
    /**
     * `ViewStateDelegate` is given `viewStateLiveData` and the same `Loading` start value. The
     * private setter means only this class can change the state.
     */
    var viewState: PickFinancePeriodState by ViewStateDelegate(viewStateLiveData, PickFinancePeriodState.Loading)
        private set

    override fun onInit() {
        super.onInit()
        // The first load starts at init, so the dialog opens in `Loading` until the request
        // finishes.
        loadPeriods()
    }

    fun loadPeriods() {
        // The local functions are passed as function references to `subscribeWithLogging` as its
        // success and failure callbacks.
        fun onSuccess(list: List<BasePickItem<*>>) {
            viewState = PickFinancePeriodState.Success(list)
        }

        // The error is handled by the base class first. The `Error` state then makes the fragment
        // show its error group with the retry button.
        fun onFail(error: RxError) {
            handleError(error)
            viewState = PickFinancePeriodState.Error
        }

        // Each call, including each retry, registers a separate subscription through
        // `addDisposable`.
        addDisposable(
            RxHelpers.y(dashboardRepository.api.getFinanceReportPeriods(), schedulersFactory)
                .f(PeriodRequestMapper(this))
                .l(ChatStrategyFunctions.PERIODS_FUNCTION)
                .subscribeWithLogging(context, logTag, ::onSuccess, ::onFail)
        )
    }

    fun onItemClicked(item: BasePickItem<*>) {
        // The key `"period_picked"` must match the one the receiver of this result reads.
        runAction { sendResult("period_picked", item) }
    }
}
