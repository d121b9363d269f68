/*
 * Lists the actions the country list screen sends to its view model: a search text change, a
 * country pick, and an action with no argument.
 */
package ru.renlero.seller.registration2.countryList.presentation

import ru.renlero.seller.registration2.common.presentation.model.CountryVO

sealed class CountryListAction {
    object OnNoArgAction : CountryListAction()
    data class OnSearchChanged(val search: String) : CountryListAction()
    data class OnCountrySelected(val country: CountryVO) : CountryListAction()
}
