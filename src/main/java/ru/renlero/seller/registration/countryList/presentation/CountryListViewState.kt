/*
 * Immutable screen state. It starts with content shown, no countries loaded and an empty query.
 */
package ru.renlero.seller.registration.countryList.presentation

import app.model2.CountryGroups

data class CountryListViewState(
    val screenState: CountryScreenState = CountryScreenState.CONTENT,
    val countryGroups: CountryGroups? = null,
    val search: String = ""
)
