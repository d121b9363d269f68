/*
 * Holds the immutable state of the country picker: the full list, its first-letter groups, the
 * search results and text, the chosen country and one of four modes.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO

data class ChooseCountryViewState(
    val countries: List<ManufactureCountryVO> = emptyList(),
    val countriesByGroup: Map<Char, List<ManufactureCountryVO>> = emptyMap(),
    val countriesInSearch: List<ManufactureCountryVO> = emptyList(),
    val mode: Mode = Mode.Loading,
    val searchText: String = "",
    val selectedCountry: ManufactureCountryVO? = null,
) {
    enum class Mode {
        Content, Error, Loading, NoInternetError
    }
}
