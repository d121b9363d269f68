/*
 * User events the country list screen sends to its view model: typing a search query, dismissing
 * the screen, or picking a country.
 */
package ru.renlero.seller.registration.countryList.presentation

import ru.renlero.seller.registration.common.presentation.model.CountryVO

sealed class CountryListAction {
    data class OnSearchChanged(val search: String) : CountryListAction()
    object OnDismiss : CountryListAction()
    data class OnCountrySelected(val country: CountryVO) : CountryListAction()
}
