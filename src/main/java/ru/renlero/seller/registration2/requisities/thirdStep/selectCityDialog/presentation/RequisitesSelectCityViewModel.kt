/*
 * Drives the city-picking dialog: each typed query updates the state, and queries of three or more
 * characters pass through an 800 ms throttle before the suggestion use case runs on an IO
 * coroutine. Stale responses are dropped by comparing their query with the city currently in
 * state. Failures go to a nested exception handler that stops loading and sets either a generic or
 * an internet error flag. Confirming hands the entered text and the required flag back through the
 * router under a result key.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.registration2.common.domain.useCase.GetLocalitySearchSuggestionsUseCase
import ru.renlero.seller.registration2.common.presentation.model.SelectedLocalityVO
import ru.renlero.seller.registration2.core.navigation.RequisitesSelectCityDialogScreen
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.domain.model.LocalityType
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.ThrottleLastDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class RequisitesSelectCityViewModel(
    private val screenRouter: ScreenRouter,
    private val getLocalitySearchSuggestionsUseCase: GetLocalitySearchSuggestionsUseCase
) : FlowViewModel<RequisitesSelectCityViewState, SelectCityAction>(RequisitesSelectCityViewState()) {

    override val screenName = "registration2_step3_legal_city_dialog"

    // Throttles search requests while the user is typing
    private val searchDelegate = ThrottleLastDelegate<String>(viewModelScope, 800L) { query ->
        loadLocalities(query)
    }

    /**
     * Read from the required screen argument on OnArgumentsTaken and sent back with the result; it
     * stays true until arguments arrive.
     */
    private var isCityRequired = true

    override fun handleAction(action: SelectCityAction) = when (action) {
        is SelectCityAction.OnArgumentsTaken -> {
            // A prefilled city goes through the normal query path, so a prefill of three or more
            // characters also starts a throttled search.
            action.args.getOptionalArg(RequisitesSelectCityDialogScreen.cityArg)?.let {
                onCityQueryChanged(it)
            }
            isCityRequired = action.args.getRequiredArg(RequisitesSelectCityDialogScreen.isLegalArg)
        }

        is SelectCityAction.OnCityEntered -> onCityQueryChanged(action.city)

        SelectCityAction.OnBackClicked -> screenRouter.close()

        SelectCityAction.OnConfirmClicked -> {
            // Returns the raw typed text rather than a picked suggestion, and the screen is not
            // closed here.
            screenRouter.setResult(
                SelectedLocalityVO(viewState.city, isCityRequired),
                "selected_city_key"
            )
        }

        SelectCityAction.OnRetryClicked -> {
            loadLocalities(viewState.city)
        }
    }

    fun loadLocalities(query: String) {
        // Skips throttled or retried queries the user has already typed past: emitting "Kaz" while
        // state holds "Kazan" does nothing.
        if (query != viewState.city) return
        viewState = viewState.copy(
            isLoading = true,
            isError = false,
            isInternetError = false
        )
        launchIoCoroutineWithContext(errorHandler = ErrorHandler(screenName, this)) {
            val cities = getLocalitySearchSuggestionsUseCase.getLocalities(query, LocalityType.CITY_AND_VILLAGE)
            // Checked again after the suspending call, because the user may have kept typing while
            // the request ran.
            if (query != viewState.city) return@launchIoCoroutineWithContext
            viewState = viewState.copy(
                isLoading = false,
                isError = false,
                cities = cities
            )
        }
    }

    fun onCityQueryChanged(query: String) {
        // Shorter queries clear suggestions and loading at once without a request; an earlier
        // throttled query that still fires is then dropped by the guard in loadLocalities.
        if (query.length >= 3) {
            viewState = viewState.copy(city = query)
            searchDelegate.emit(query)
        } else {
            viewState = viewState.copy(
                city = query,
                isLoading = false,
                cities = emptyList()
            )
        }
    }

    /**
     * Turns any load failure into state: an unwrapped NetworkException sets isInternetError,
     * anything else sets isError, and loading stops in both cases.
     */
    private class ErrorHandler(
        private val screenName: String,
        private val model: RequisitesSelectCityViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val unwrappedException = logAndUnwrapException(screenName, exception)
            model.viewState = model.viewState.copy(
                isLoading = false,
                isError = unwrappedException !is NetworkException,
                isInternetError = unwrappedException is NetworkException
            )
        }
    }
}
