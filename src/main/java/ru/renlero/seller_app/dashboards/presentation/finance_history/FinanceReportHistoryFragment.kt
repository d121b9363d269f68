/*
 * Shows one seller finance report for a chosen period and lets the user pick another period,
 * refresh, or open an info dialog. The fragment renders whatever the view model publishes on
 * viewStateData: a loading view, an error view, or the report split into balances, orders,
 * returns, transfers, services and compensations. The chosen period comes back from the picker
 * dialog through the navigation back-stack entry's saved state. There PeriodArgumentObserver
 * stores it on the view model and starts a load, while pull-to-refresh calls
 * loadFinanceReportLastDate instead. Click streams are throttled and their subscriptions passed to
 * addDisposable, and all three LiveData observers are tied to the view lifecycle.
 */
package ru.renlero.seller_app.dashboards.presentation.finance_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.ads.BindingResources
import com.jakewharton.rxbinding3.view.clicks
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.FinanceReportHistoryBinding
import info.InfoDialogCommand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import logging.Log
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.base.Event

/**
 * The view model factory arrives through the constructor, so the class has no no-argument
 * constructor and the platform can only recreate it through a FragmentFactory that supplies this
 * argument.
 */
class FinanceReportHistoryFragment(appViewModelFactory: AppViewModelFactory) : BaseFragment() {

    /**
     * viewModels scopes the view model to this fragment and builds it with the injected factory on
     * first access; later accesses return the same instance for the fragment's lifetime.
     */
    override val viewModel: FinanceReportHistoryViewModel by viewModels {
        appViewModelFactory
    }

    /**
     * Receives the picked period from the back-stack saved state and acts only on the view model
     * argument. Although the observer is generic, each delivered value must be an Event, because
     * it is cast to one before anything else happens.
     */
    class PeriodArgumentObserver<T>(
        fragment: BaseFragment,
        val model: FinanceReportHistoryViewModel
    ) : Observer<T> {
        /**
         * A null content skips all work. Inside runCatching the content must be a
         * FinanceReportPeriodItem; any other type, or an exception thrown by the three view model
         * calls, is logged under the NavigationArgument tag and the observer keeps running.
         */
        override fun onChanged(t: T) {
            (t as Event<*>).getContent()?.let {
                runCatching {
                    val period = it as FinanceReportPeriodItem
                    // Order matters: the period is stored first, then the state is switched to its
                    // loading form, and only then is the report for period.periodId requested, so
                    // the state already says loading when the request begins.
                    model.selectedPeriod = period
                    model.viewState = model.currentViewState().toLoadingState()
                    model.loadFinanceReport(period.periodId, false)
                }.onFailure { error ->
                    Log.tag("NavigationArgument")
                    Log.e(error)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is cast to the type that inflateBinding returns, which is what this cast relies
        // on.
        with(binding as FinanceReportHistoryBinding) {
            setSupportActionBar(toolbar)
            // throttleFirst on the main-thread scheduler lets the first tap through and drops the
            // rest for 500 ms. Taps at 0, 200 and 600 ms therefore navigate at 0 and 600 ms only,
            // so a quick double tap issues one navigation request.
            addDisposable(
                periodPickText.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeBy {
                        // ActionOnlyNavDirections carries just the action id and no arguments; the
                        // picked period comes back through the saved state observed below, not
                        // through arguments.
                        viewModel.navigateToDestinationOrSignOut(
                            ActionOnlyNavDirections(R.id.toPickFinancePeriodDialogFragment)
                        )
                    }
            )
            // Uses the same 500 ms throttle as the period picker, so repeated taps within one
            // window open a single info dialog.
            addDisposable(
                infoButton.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeBy {
                        viewModel.run {
                            val title = context.getString(R.string.dashboards_finance_report_title)
                            val message =
                                context.getString(R.string.dashboards_finance_report_info_text)
                            // The title and text are wrapped in an InfoDialogCommand with a null
                            // third argument and handed, together with the view model's commands,
                            // to showErrorAndRetry.
                            showErrorAndRetry(
                                commands,
                                InfoDialogCommand(title, message, null)
                            )
                        }
                    }
            )
            // Pull-to-refresh calls loadFinanceReportLastDate with no period id, unlike the picker
            // path, which loads a chosen periodId.
            refresh.setOnRefreshListener(viewModel::loadFinanceReportLastDate)
            periodPickText.isEnabled = true
            // tint from the theme's secondary color attribute
            periodPickText.backgroundTintList =
                BindingResources.r(this, R.attr.colorSecondary, null, false, 6)
        }
        // The result is read from this destination's back-stack entry under the key
        // "period_picked". The picker must write the same key. The observer follows the view's
        // lifecycle, so a recreated view does not add to the earlier observers; a result set while
        // the dialog is on top is delivered once the view is active again. A null entry means no
        // result is observed.
        val backStackEntry = findNavController().currentBackStackEntry
        if (backStackEntry != null) {
            backStackEntry.savedStateHandle
                .getLiveData<Event<*>>("period_picked")
                .observe(viewLifecycleOwner, PeriodArgumentObserver(this, viewModel))
        }

        // Renders each view state in one of three exclusive forms, and a null state is ignored.
        // Loading hides everything but progress and disables the refresh gesture, so a pull cannot
        // start another load while one is running. Refresh is enabled again in both of the other
        // branches.
        viewModel.viewStateData
            .observe(viewLifecycleOwner) { viewState ->
                viewState?.let { state ->
                    with(binding as FinanceReportHistoryBinding) {
                        if (state.isLoading) {
                            progress.show()
                            errorView.hide()
                            infoButton.hide()
                            contentScrollView.hide()
                            refresh.isEnabled = false
                        } else {
                            // The error form shows only errorView; progress, the info button and
                            // the content are all hidden.
                            if (state.hasError) {
                                errorView.show()
                                progress.hide()
                                infoButton.hide()
                                contentScrollView.hide()
                            } else {
                                // The content is shown even when financeReport is null. In that
                                // case only the period name is updated, and the report fields keep
                                // whatever they showed before.
                                contentScrollView.show()
                                periodPickText.text = state.topPeriodName
                                state.financeReport?.let { details ->
                                    setColoredAmount(details.begin, R.attr.itemTextColor, periodBeginBalanceText)
                                    // Each nullable sum toggles its value and its label together:
                                    // null hides both, and any number, zero included, shows both
                                    // with the value. For example, sum = 0 still shows the payout
                                    // row.
                                    details.sum?.let { sum ->
                                        setColoredAmount(sum, R.attr.itemTextColor, periodPayoutText)
                                        periodPayoutText.show()
                                        periodPayoutLabelText.show()
                                    } ?: run {
                                        periodPayoutText.hide()
                                        periodPayoutLabelText.hide()
                                    }
                                    setAmount(details.allOrdersSum, allOrdersText)
                                    setAmount(details.orderCommissionFeeSum, orderCommissionOrdersText)
                                    setColoredAmount(details.ordersSum, R.attr.itemTextColor, ordersText)
                                    setAmount(details.deliveryOrdersSum, deliveryOrdersText)
                                    details.fbsDeliveryOrdersSum?.let { sum ->
                                        setAmount(sum, fbsDeliveryOrdersText)
                                        fbsDeliveryOrdersText.show()
                                        fbsDeliveryOrdersLabelText.show()
                                    } ?: run {
                                        fbsDeliveryOrdersText.hide()
                                        fbsDeliveryOrdersLabelText.hide()
                                    }
                                    details.assemblyDeliveryFeeSum?.let { sum ->
                                        setAmount(sum, assemblyDeliveryFeeText)
                                        assemblyDeliveryFeeText.show()
                                        assemblyDeliveryFeeLabelText.show()
                                    } ?: run {
                                        assemblyDeliveryFeeText.hide()
                                        assemblyDeliveryFeeLabelText.hide()
                                    }
                                    details.logisticsDeliveryFeeSum?.let { sum ->
                                        setAmount(sum, logisticsDeliveryFeeText)
                                        logisticsDeliveryFeeText.show()
                                        logisticsDeliveryFeeLabelText.show()
                                    } ?: run {
                                        logisticsDeliveryFeeText.hide()
                                        logisticsDeliveryFeeLabelText.hide()
                                    }
                                    details.highwayDeliveryFeeSum?.let { sum ->
                                        setAmount(sum, highwayDeliveryFeeText)
                                        highwayDeliveryFeeText.show()
                                        highwayDeliveryFeeLabelText.show()
                                    } ?: run {
                                        highwayDeliveryFeeText.hide()
                                        highwayDeliveryFeeLabelText.hide()
                                    }
                                    details.mileDeliveryFeeSum?.let { sum ->
                                        setAmount(sum, mileDeliveryFeeText)
                                        mileDeliveryFeeText.show()
                                        mileDeliveryFeeLabelText.show()
                                    } ?: run {
                                        mileDeliveryFeeText.hide()
                                        mileDeliveryFeeLabelText.hide()
                                    }
                                    details.customerDeliveryFeeSum?.let { sum ->
                                        setAmount(sum, buyersDeliveryFeeText)
                                        buyersDeliveryFeeText.show()
                                        buyersDeliveryFeeLabelText.show()
                                    } ?: run {
                                        buyersDeliveryFeeText.hide()
                                        buyersDeliveryFeeLabelText.hide()
                                    }
                                    setColoredAmount(details.returnsSum, R.attr.itemTextColor, returnsText)
                                    setAmount(details.allReturnsSum, allReturnsText)
                                    setAmount(details.commissionReturnsSum, commissionReturnsText)
                                    setAmount(details.cancelReturnsSum, cancelReturnsText)
                                    details.unclaimedReturnsSum?.let { sum ->
                                        setAmount(sum, unclaimedReturnsText)
                                        unclaimedReturnsText.show()
                                        unclaimedReturnsLabelText.show()
                                    } ?: run {
                                        unclaimedReturnsText.hide()
                                        unclaimedReturnsLabelText.hide()
                                    }
                                    details.refundReturnsSum?.let { sum ->
                                        setAmount(sum, refundReturnsText)
                                        refundReturnsText.show()
                                        refundReturnsLabelText.show()
                                    } ?: run {
                                        refundReturnsText.hide()
                                        refundReturnsLabelText.hide()
                                    }
                                    details.backHighwayReturnsSum?.let { sum ->
                                        setAmount(sum, backHighwayReturnsText)
                                        backHighwayReturnsText.show()
                                        backHighwayReturnsLabelText.show()
                                    } ?: run {
                                        backHighwayReturnsText.hide()
                                        backHighwayReturnsLabelText.hide()
                                    }
                                    details.backLogisticsReturnsSum?.let { sum ->
                                        setAmount(sum, backLogisticsReturnsText)
                                        backLogisticsReturnsText.show()
                                        backLogisticsReturnsLabelText.show()
                                    } ?: run {
                                        backLogisticsReturnsText.hide()
                                        backLogisticsReturnsLabelText.hide()
                                    }
                                    details.buyoutReturnsSum?.let { sum ->
                                        setAmount(sum, buyoutReturnsText)
                                        buyoutReturnsText.show()
                                        buyoutReturnsLabelText.show()
                                    } ?: run {
                                        buyoutReturnsText.hide()
                                        buyoutReturnsLabelText.hide()
                                    }
                                    details.deliveryReturnsSum?.let { sum ->
                                        setAmount(sum, deliveryReturnsText)
                                        deliveryReturnsText.show()
                                        deliveryReturnsLabelText.show()
                                    } ?: run {
                                        deliveryReturnsText.hide()
                                        deliveryReturnsLabelText.hide()
                                    }
                                    // The transfers total also controls forthSeparatorView. A
                                    // report without transfersSum therefore drops the transfers
                                    // header and its separator, while the individual transfer rows
                                    // below still follow their own null checks.
                                    details.transfersSum?.let { sum ->
                                        setColoredAmount(sum, R.attr.itemTextColor, transfersText)
                                        transfersText.show()
                                        transfersTitleText.show()
                                        forthSeparatorView.show()
                                    } ?: run {
                                        transfersText.hide()
                                        transfersTitleText.hide()
                                        forthSeparatorView.hide()
                                    }
                                    details.buyerTransfersSum?.let { sum ->
                                        setAmount(sum, buyerTransfersText)
                                        buyerTransfersText.show()
                                        buyerTransfersLabelText.show()
                                    } ?: run {
                                        buyerTransfersText.hide()
                                        buyerTransfersLabelText.hide()
                                    }
                                    details.refundTransfersSum?.let { sum ->
                                        setAmount(sum, refundTransfersText)
                                        refundTransfersText.show()
                                        refundTransfersLabelText.show()
                                    } ?: run {
                                        refundTransfersText.hide()
                                        refundTransfersLabelText.hide()
                                    }
                                    details.compensationTransfersSum?.let { sum ->
                                        setAmount(sum, compensationTransfersText)
                                        compensationTransfersText.show()
                                        compensationTransfersLabelText.show()
                                    } ?: run {
                                        compensationTransfersText.hide()
                                        compensationTransfersLabelText.hide()
                                    }
                                    setColoredAmount(details.servicesSum, R.attr.itemTextColor, servicesText)
                                    // A new FastItemAdapter is built on every render and replaces
                                    // the list's adapter, so the rows always match the current
                                    // details.services. Setting animation to null clears any view
                                    // animation on the list.
                                    with(servicesList) {
                                        val servicesAdapter = FastItemAdapter<FinanceReportDetails.ServiceItem>()
                                        servicesAdapter.J(details.services)
                                        adapter = servicesAdapter
                                        animation = null
                                        // An empty services list hides the list, its total, its
                                        // title and fifthSeparatorView. The total was still
                                        // written by setColoredAmount above, but it is not
                                        // visible. With three services, all four views are shown.
                                        val hasServices = details.services.isNotEmpty()
                                        isVisible = hasServices
                                        servicesText.isVisible = hasServices
                                        servicesTitleText.isVisible = hasServices
                                        fifthSeparatorView.isVisible = hasServices
                                    }
                                    setColoredAmount(details.compensationSum, R.attr.itemTextColor, compensationText)
                                    // Compensations follow the same rule: a fresh adapter on each
                                    // render, and an empty list hides the list, title, total and
                                    // sixthSeparatorView.
                                    with(claimCompensationList) {
                                        val compensationAdapter = FastItemAdapter<FinanceReportDetails.ServiceItem>()
                                        compensationAdapter.J(details.compensations)
                                        adapter = compensationAdapter
                                        animation = null
                                        val hasCompensations = details.compensations.isNotEmpty()
                                        isVisible = hasCompensations
                                        compensationTitleText.isVisible = hasCompensations
                                        compensationText.isVisible = hasCompensations
                                        sixthSeparatorView.isVisible = hasCompensations
                                    }
                                    // The end balance is written last and, like the begin balance,
                                    // has no null check.
                                    setColoredAmount(details.end, R.attr.itemTextColor, periodEndBalanceText)
                                }

                                // These lines run whether or not financeReport was null, so the
                                // info button appears for every state that is neither loading nor
                                // an error.
                                infoButton.show()
                                progress.hide()
                                errorView.hide()
                            }
                            // Refresh is enabled after both the error and content forms, so an
                            // error can be retried with a pull.
                            refresh.isEnabled = true
                        }
                    }
                }
            }

        // loadingState drives only the refresh spinner, separate from viewState.isLoading, which
        // switches the layouts; a null value leaves the spinner as it is.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                (binding as FinanceReportHistoryBinding).refresh.isRefreshing = it
            }
        }
    }

    /**
     * attachToRoot is false because the fragment system adds the returned root view to the
     * container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FinanceReportHistoryBinding.inflate(inflater, container, false)
}
