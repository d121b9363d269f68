/*
 * Defines the actions the country picker sends to its view model: choosing a country, filtering by
 * text, confirming, closing and retrying the load.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO

sealed class ChooseCountryAction {
    data class SelectCountry(val country: ManufactureCountryVO) : ChooseCountryAction()
    data class Search(val searchText: String) : ChooseCountryAction()
    object Confirm : ChooseCountryAction()
    object Close : ChooseCountryAction()
    object Retry : ChooseCountryAction()
}
