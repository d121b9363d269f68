/*
 * Screen model for the finance report history. It loads a report through GetFinanceReportUseCase
 * and publishes the result as FinanceReportHistoryState through viewStateData. onStart loads with
 * no period, and onResume reloads the selected period with isPickUpdate set to true. Each load
 * first calls disposables.d() and then adds a new subscription.
 */
package ru.renlero.seller_app.dashboards.presentation.finance_history

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.ads.RxHelpers
import io.reactivex.disposables.CompositeDisposable
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.dashboards.domain.GetFinanceReportUseCase
import usecase.UseCaseAction
import rx.subscribeSmart

class FinanceReportHistoryViewModel(
    private val context: Context,
    private val schedulersFactory: SchedulersFactory,
    private val getFinanceReportUseCase: GetFinanceReportUseCase,
) : BaseViewModel() {

    override val screenName = "finance"

    /**
     * onResume passes this item's periodId to the load. While it is null, the load gets no period.
     */
    var selectedPeriod: FinanceReportPeriodItem? = null

    val loadingState = MutableLiveData<Boolean>(false)

    val viewStateData = MutableLiveData(FinanceReportHistoryState().toInitial())
    /**
     * The setter is private, so only this class changes the state, and every assignment goes
     * through ViewStateDelegate, which is backed by viewStateData.
     */
    var viewState: FinanceReportHistoryState by ViewStateDelegate(viewStateData, FinanceReportHistoryState().toInitial())
        private set

    val viewBindingTag = "FinanceReportHistoryViewBinding"
    private val periodDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * periodId is null when the call comes from onStart, or from onResume before any period is
     * selected.
     */
    fun loadFinanceReport(periodId: Long?, isPickUpdate: Boolean) {
        disposables.d()

        addDisposable(RxHelpers.y(getFinanceReportUseCase
            .invoke(periodId, isPickUpdate), schedulersFactory)
            .c(UseCaseAction(this))
            .subscribeSmart(
                context,
                viewBindingTag,
                onSuccess = { details ->
                    viewState = FinanceReportHistoryState(
                        false,
                        false,
                        periodLabel = details.periodLabel,
                        details = details,
                    )
                },
                onFail = {
                    handleError(it)
                    if (viewState.isError || viewState.details == null) {
                        // This branch runs when nothing has loaded yet or the screen is already in
                        // error. Otherwise the else branch keeps the old details, clears only the
                        // first state flag and calls onLoaded.
                        viewState = viewState.copy(false, isError = true)
                    } else {
                        viewState = viewState.copy(false)
                        onLoaded()
                    }
                },
            ),
        )
    }

    /**
     * Reloads with the current period, if there is one, and passes true for isPickUpdate.
     */
    override fun onResume() {
        loadFinanceReport(selectedPeriod?.periodId, true)
    }

    override fun getScreenName(): String = screenName

    override fun onStart() {
        super.onStart()
        loadFinanceReport(null, false)
    }

    override fun onCleared() {
        super.onCleared()
        periodDisposable.d()
    }
}
