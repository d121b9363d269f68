/*
 * Hosts the seller dashboard as a Compose fragment whose view model comes from a factory provider
 * looked up in the injection registry. onViewCreated stores the chart width and unit labels on the
 * view model. onStart picks a pop-up to route to, and onResume reselects the money unit using the
 * stored label. ScreenWrapper renders either the account-activation placeholder or the full
 * dashboard from the view model's state flow.
 */
package ru.renlero.seller.dashboard.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import component.DashboardComponentKey
import injection.InjectionRegistry
import navigation.ScreenBuilder
import popup.PushSettingsPopUp
import app.navigation.routes.WelcomeDialogScreen
import app.util.ViewUtils
import viewmodel.ViewModelFactory
import viewmodels.ViewModelFactoryProvider
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.model.ChartUnitPickItem
import ru.renlero.seller.dashboard.master.presentation.widgets.ActivateAccountDummyDashboardScreen
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO

class DashboardFragment : ComposeFragment<DashboardViewState, DashboardEvent>() {

    /**
     * Resolved lazily on first access; the cast throws if the registered component is not a
     * ViewModelFactoryProvider.
     */
    override val viewModel: DashboardViewModel by viewModels {
        ViewModelFactory(
            (InjectionRegistry.instance.get(this, DashboardComponentKey) as ViewModelFactoryProvider).viewModelProviders()
        )
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            val isPopUpAvailableToShow = needToShowPushPopUpUseCase.newPushSettings.value.isNotEmpty()

            // Pending push settings take precedence, so when any exist the welcome-dialog branch
            // is skipped entirely.
            when {
                isPopUpAvailableToShow -> {
                    screenRouter.navigateTo(PushSettingsPopUp.createPopUp())
                }
                ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2) -> {
                    val isOnboardingFinished = getRegistrationOnboardingStateUseCase.execute() == MainStateVO.LEARNING_WIDGET
                    val companyId = isWelcomeDialogShowedUseCase.userRepository.getCurrentCompany()?.companyId.orEmpty()
                    // The welcome dialog is tracked per company: this stored set holds the ids of
                    // companies that have already seen it.
                    val isShowed = isWelcomeDialogShowedUseCase.dashboardSettingsRepository.storage
                        .getStringSet("is_show_welcome_dialog_key")
                        .contains(companyId)
                    val isMessageAvailableToShow = needToShowPushPopUpUseCase.newPushSettings.value.isEmpty()
                    // Example: onboarding at LEARNING_WIDGET, no pending push settings and a
                    // company id absent from the set routes the dialog.
                    if (isOnboardingFinished && isMessageAvailableToShow && isShowed.not()) {
                        val welcomeDialogScreen = ScreenBuilder(WelcomeDialogScreen)
                        // The builder is built before it is handed to the router.
                        welcomeDialogScreen.build()
                        screenRouter.navigateTo(welcomeDialogScreen)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on every resume, so returning to the screen resets the chart to money units;
            // moneyUnitLabel is already set because onViewCreated runs earlier in the lifecycle.
            onChartUnitPicked(ChartUnitPickItem(moneyUnitLabel, false))
        }
    }

    @Composable
    override fun ScreenWrapper() {
        val viewState by viewModel.stateFlow.collectAsState()
        if (viewState.isActivateAccountDummyScreenEnabled) {
            ActivateAccountDummyDashboardScreen(onAction = viewModel::onAction)
        } else {
            val model = viewModel
            // remember keeps one lambda instance across recompositions, giving DashboardScreen a
            // stable onAction.
            val handleAction = remember { { action: DashboardEvent -> model.onAction(action) } }
            DashboardScreen(viewState = viewState, onAction = handleAction)
            // Total-time reporting happens only in the full-dashboard branch, not for the
            // placeholder.
            ReportDashboardTotalTime(viewState, viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Pixel width left for the chart, e.g. 1080 minus paddings of 16 and 16 gives 1048.
            val chartUnitContainerWidth = resources.displayMetrics.widthPixels -
                requireContext().resources.getDimension(R.dimen.chart_start_padding) -
                requireContext().resources.getDimension(R.dimen.chart_end_padding)
            val moneyUnitLabel = getString(R.string.dashboard_chart_unit_money)
            val itemsUnitLabel = getString(R.string.dashboard_chart_unit_item)

            chartScale = chartUnitContainerWidth
            this.moneyUnitLabel = moneyUnitLabel
            this.itemsUnitLabel = itemsUnitLabel
        }

        // Back press sends the app to the background instead of closing the screen
        addBackPressedCallback { activity?.moveTaskToBack(true) }
    }
}
