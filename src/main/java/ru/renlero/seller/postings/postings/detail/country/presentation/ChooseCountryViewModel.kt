/*
 * Drives the country picker: once the screen is ready it loads the countries on an IO coroutine,
 * then turns each action into a new copy of the view state. A load sets mode to Loading, then to
 * Content with the list and its first-letter groups, or to an error mode if it throws. Search and
 * selection only reshape state already loaded, and Confirm passes the selected country back
 * through the router.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.detail.country.domain.GetCountryListUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ChooseCountryViewModel(
    private val getCountryListUseCase: GetCountryListUseCase,
    private val router: ScreenRouter
) : FlowViewModel<ChooseCountryViewState, ChooseCountryAction>(initialState = ChooseCountryViewState()) {

    override fun screenName() = "posting_choose_country"

    /**
     * The first load starts here, after the base class has marked the screen ready.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        onLoadingCountries()
    }

    override fun handleAction(action: ChooseCountryAction) {
        when (action) {
            is ChooseCountryAction.Close -> { router.close() }
            is ChooseCountryAction.Confirm -> { viewState.selectedCountry?.let {
                // Confirm does nothing while no country is selected; otherwise the selection is
                // returned under the "chosen_country" key.
                router.setResult(it, "chosen_country")
            } }
            is ChooseCountryAction.SelectCountry -> { setViewState(viewState.copy(selectedCountry = action.country)) }
            is ChooseCountryAction.Search -> {
                // Trimming makes "  ав " and "ав" filter the same way.
                val searchText = action.searchText.trim()
                val text = viewState.run {
                    // Matching is a case-insensitive substring test over the full list, so "ГЕР"
                    // keeps Германия.
                    val selects = countries.filter { it.name.contains(searchText, true) }
                    // A selection missing from the new results is dropped, so it becomes null
                    // after this search.
                    copy(
                        countriesInSearch = selects,
                        selectedCountry = selectedCountry?.takeIf { cntr -> selects.any { cntr == it } },
                        searchText = searchText
                    )
                }
                setViewState(text)
            }
            is ChooseCountryAction.Retry -> { onLoadingCountries() }
        }
    }

    fun onLoadingCountries() {
        // Retry also comes through here, so each attempt shows Loading first.
        setViewState(viewState.copy(mode = ChooseCountryViewState.Mode.Loading))
        launchIoCoroutineWithContext(
            errorHandler = CoroutineExceptionHandler { _, exception ->
                // Network failures get their own mode, anything else is a generic error
                val error = logAndUnwrapException("posting_choose_country", exception)
                if (error is NetworkException) {
                    setViewState(viewState.copy(mode = ChooseCountryViewState.Mode.NoInternetError))
                } else {
                    setViewState(viewState.copy(mode = ChooseCountryViewState.Mode.Error))
                }
            }
        ) {
            val countries = getCountryListUseCase.getManufactureCountriesList()
            // Grouping by the first character puts Австрия and Азербайджан under 'А'.
            val newViewState = viewState.copy(
                countries = countries,
                countriesByGroup = countries.groupBy { it.name[INITIAL_INDEX] },
                mode = ChooseCountryViewState.Mode.Content
            )
            setViewState(newViewState)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
