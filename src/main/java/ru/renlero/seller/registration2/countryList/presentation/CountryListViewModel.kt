/*
 * Drives the country picker: it loads grouped countries when the screen becomes ready, filters
 * them as the search text changes, and routes the chosen country. Filtering always starts from the
 * full list kept in allCountries, which is assigned only in markScreenReady, so that call has to
 * come before any search action. Choosing "RU" publishes the country as a router result, while any
 * other country opens the continue-on-site screen.
 */
package ru.renlero.seller.registration2.countryList.presentation

import ru.renlero.seller.registration2.common.domain.useCase.GetCountriesUseCase
import registration3.CountryGroups
import ru.renlero.seller.registration2.core.navigation.ContinueRegistrationOnSiteScreen
import ru.renlero.seller.registration2.countryList.domain.useCase.FilterCountriesByNameUseCase
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import screens.ScreenBuilder
import ru.renlero.seller.registration2.countryList.presentation.CountryListAction as CountryAction

class CountryListViewModel(
    private val getCountryGroupsUseCase: GetCountriesUseCase,
    private val filterCountriesByNameUseCase: FilterCountriesByNameUseCase,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<CountryListViewState, CountryAction>(
    initialState = CountryListViewState()
) {

    override val screenName: String = "registration_welcome_1_country"

    private var allCountries by LateInitProperty<CountryGroups>("Страны не были загружены")

    override fun requiresAuth(): Boolean = false

    override fun markScreenReady() {
        super.markScreenReady()
        // This is loaded once and kept as the unfiltered source, so each search filters the full
        // list rather than the results last shown.
        allCountries = getCountryGroupsUseCase.getCountriesGrouped()
        viewState = viewState.copy(
            screenState = CountryScreenState.CONTENT,
            countryGroups = allCountries,
        )
    }

    override fun onAction(action: CountryAction) {
        when (action) {
            is CountryAction.OnSearchChanged -> {
                // The search text is stored and the mode reset to CONTENT before filtering, so the
                // field shows the typed text even when nothing matches.
                viewState = viewState.copy(
                    screenState = CountryScreenState.CONTENT,
                    search = action.search,
                )

                val countries = filterCountriesByNameUseCase.execute(allCountries, action.search)

                viewState = when {
                    // There are no matches only when both groups and top countries are empty. In
                    // that case countryGroups keeps its previous value and only the mode changes.
                    countries.groups.isEmpty() && countries.topCountries.isEmpty() -> {
                        viewState.copy(screenState = CountryScreenState.NOT_FOUND_ERROR)
                    }
                    else -> viewState.copy(
                        screenState = CountryScreenState.CONTENT,
                        countryGroups = countries
                    )
                }
            }

            is CountryAction.OnCountrySelected -> {
                if (action.country.alpha2 != "RU") {
                    val screen = ScreenBuilder(ContinueRegistrationOnSiteScreen)
                    screen.build()
                    screenRouter.navigateTo(screen)
                } else {
                    // For "RU" the country is published under this key instead of navigating
                    // onward.
                    screenRouter.setResult(
                        result = action.country,
                        key = "RESULT_COUNTRY_SELECTED"
                    )
                }
            }

            // The no-argument action simply closes the screen.
            CountryAction.OnNoArgAction -> screenRouter.close()
        }
    }
}
