/*
 * View model for the registration onboarding screen. markScreenReady and
 * reloadOnboardingParameters both launch an IO coroutine that fetches the steps and switches the
 * state to CONTENT. If that coroutine fails, OnboardingExceptionHandler writes an error state into
 * the same viewState. handleAction takes user actions: Back reloads, a step click toggles whether
 * it is expanded, and the first and second buttons route by step type to the requisites screen,
 * the products tab or a web view.
 */
package ru.renlero.seller.registration2.onboarding.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.core.time.UiText
import app.webview.OzonWebViewData
import app.webview.SetWebViewDataUseCase as SetOzonWebViewDataUseCase
import builders.ScreenBuilder
import onboarding2.StepTextProvider
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.registration2.core.navigation.RequisitesFirstStepScreen
import ru.renlero.seller.registration2.onboarding.domain.usecase.GetOnboardingParametersUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import screens.OzonWebViewScreen
import urls.GetUrlUseCase

class RegistrationOnboardingViewModel(
    internal val getOnboardingParametersUseCase: GetOnboardingParametersUseCase,
    private val setOzonWebViewDataUseCase: SetOzonWebViewDataUseCase,
    private val getUrlUseCase: GetUrlUseCase,
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
    internal val mainEventBus: ViewEventBus,
) : FlowViewModel<
        RegistrationOnboardingViewState,
        RegistrationOnboardingAction,
        >(RegistrationOnboardingViewState()) {
    override val screenName = "registration2_onboarding"

    init {
        // The subscription runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            subscribeEventBusEvents()
        }
    }


    override fun markScreenReady() {
        super.markScreenReady()

        // The first load waits until the screen reports it is ready instead of starting in init.
        // Unlike a reload, it does not set isRefreshing beforehand.
        launchIoCoroutineWithContext(
            errorHandler = OnboardingExceptionHandler(
                screenName = screenName,
                viewModel = this,
            )
        ) {
            loadOnboardingParameters()
        }
    }

    override fun handleAction(action: RegistrationOnboardingAction) {
        when (action) {
            is RegistrationOnboardingAction.Back -> {
                // Back does not navigate. It fetches the steps again with the refresh indicator
                // shown.
                reloadOnboardingParameters()
            }

            is RegistrationOnboardingAction.Close -> {
                appRouter.openLink(AppUrls.REGISTRATION_CONTRACT_URL)
            }

            is RegistrationOnboardingAction.OnSecondButtonClick -> {
                when (action.step.type) {
                    StepTextProvider.WarehousesStep -> {
                        // The web view data is set before navigating. Only WarehousesStep has a
                        // second-button action, and every other step type is ignored.
                        setOzonWebViewDataUseCase.set(
                            OzonWebViewData(
                                analyticsScreenName = "",
                                url = getUrlUseCase.execute(AppUrls.REGISTRATION_CHOOSE_WORK_MODE),
                                screenTitle = UiText.EMPTY,
                            )
                        )
                        screenRouter.navigateTo(OzonWebViewScreen.show())
                    }
                    else -> {}
                }
            }

            is RegistrationOnboardingAction.OnFirstButtonClick -> {
                // ApplicationStep opens the first requisites screen and ProductCreateStep switches
                // to the products tab. Any other type does nothing.
                when (action.step.type) {
                    StepTextProvider.ApplicationStep -> {
                        val screen = ScreenBuilder(RequisitesFirstStepScreen).build()
                        screenRouter.navigateTo(screen)
                    }

                    StepTextProvider.ProductCreateStep -> {
                        screenRouter.switchTab(R.id.products_nav)
                    }

                    else -> {}
                }
            }

            is RegistrationOnboardingAction.OnStepClick -> {
                // Only steps whose type matches the clicked one have isOpened flipped. For
                // example, with steps [A open, B closed], clicking B gives [A open, B open], so
                // several steps can be open at once.
                setViewState(
                    viewState.copy(
                        steps = viewState.steps.map { step ->
                            var newStep = step
                            if (step.type == action.step.type) newStep =
                                step.copy(isOpened = !step.isOpened)
                            newStep
                        },
                    )
                )
            }
        }
    }

    internal fun reloadOnboardingParameters() {
        // isRefreshing is set before the launch so the indicator appears at once.
        // loadOnboardingParameters clears it on success and OnboardingExceptionHandler clears it
        // on failure.
        setViewState(viewState.copy(isRefreshing = true))
        launchIoCoroutineWithContext(
            errorHandler = OnboardingExceptionHandler(
                screenName = screenName,
                viewModel = this,
            )
        ) {
            loadOnboardingParameters()
        }
    }

    /**
     * The whole steps list is replaced by the fetched one, so isOpened toggles made locally are
     * not carried over. Switching to CONTENT also leaves any earlier error state.
     */
    private suspend fun loadOnboardingParameters() {
        val steps = getOnboardingParametersUseCase.execute()
        setViewState(
            viewState.copy(
                screenState = RegistrationOnboardingViewState.ScreenState.CONTENT,
                isRefreshing = false,
                steps = steps
            )
        )
    }
}
