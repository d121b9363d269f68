/*
 * Country picker state: screen mode, shown countries (null before loading), current search text.
 */
package ru.renlero.seller.registration2.countryList.presentation

import registration3.CountryGroups

data class CountryListViewState(
    val screenState: CountryScreenState = CountryScreenState.CONTENT,
    val countryGroups: CountryGroups? = null,
    val search: String = "",
)
