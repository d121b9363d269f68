/*
 * View model for the country list. It holds the full country catalogue, filters it by the search
 * text, and turns a selection into either a result or navigation. The catalogue loads in
 * markScreenReady. Filtering reads it, so markScreenReady must run before any search action.
 */
package ru.renlero.seller.registration.countryList.presentation

import presentation.registration.CountryListInteractor
import app.model2.CountryGroups
import ru.renlero.seller.registration.core.navigation.ContinueRegistrationOnSiteScreen
import ru.renlero.seller.registration.countryList.domain.useCase.FilterCountriesByNameUseCase
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import screens.Screen

class CountryListViewModel internal constructor(
    private val getCountryGroupsUseCase: CountryListInteractor,
    private val filterCountriesByNameUseCase: FilterCountriesByNameUseCase,
    private val screenRouter: ScreenRouter,
) :
    FlowViewModel<CountryListViewState, CountryListAction>(CountryListViewState()) {

    override fun markScreenReady() {
        super.markScreenReady()
        // The unfiltered list is kept apart from the view state, so each search filters the full
        // catalogue rather than the last result. Deleting characters therefore widens the matches
        // again.
        allCountries = getCountryGroupsUseCase.buildCountryList()
        viewState = viewState.copy(
            screenState = CountryScreenState.CONTENT,
            countryGroups = allCountries
        )
    }

    /**
     * Only assigned in markScreenReady. Before that it holds no value.
     */
    var allCountries: CountryGroups by LateInitProperty("Страны не были загружены")

    override fun requiresAuth(): Boolean = false

    override val screenName: String get() {
        return SCREEN_NAME
    }

    override fun onAction(action: CountryListAction) {
        when (action) {
            is CountryListAction.OnCountrySelected -> {
                // The match is exact and case-sensitive. For example, "DE" leads to the site
                // screen and "RU" returns a result.
                if (action.country.alpha2 != RUSSIA_ALPHA2) {
                    // Sellers from other countries continue registration on the site
                    val screen = Screen(ContinueRegistrationOnSiteScreen)
                    screen.prepare()
                    screenRouter.navigateTo(screen)
                } else {
                    // Russian sellers return the chosen country to the caller under the result key
                    // and stay in the app.
                    screenRouter.setResult(action.country, RESULT_COUNTRY_SELECTED)
                }
            }
            CountryListAction.OnDismiss -> screenRouter.close()
            is CountryListAction.OnSearchChanged -> {
                // The query is stored before filtering, so the text field shows what was typed
                // even when nothing matches.
                viewState = viewState.copy(
                    screenState = CountryScreenState.CONTENT,
                    search = action.search
                )
                filterCountriesByNameUseCase.execute(allCountries, action.search).also {
                    // The screen counts as not found only when both the groups and the top
                    // countries are empty. In that case countryGroups keeps its earlier value and
                    // only the screen state changes.
                    viewState = if (it.groups.isEmpty() && it.topCountries.isEmpty()) {
                        viewState.copy(screenState = CountryScreenState.NOT_FOUND_ERROR)
                    } else {
                        viewState.copy(
                            screenState = CountryScreenState.CONTENT,
                            countryGroups = it
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val SCREEN_NAME = "registration_welcome_1_country"
        private const val RUSSIA_ALPHA2 = "RU"
        private const val RESULT_COUNTRY_SELECTED = "RESULT_COUNTRY_SELECTED"
    }
}
