/*
 * Filters country groups by a case-insensitive substring of the country name, applying one
 * predicate to the top list and to every group.
 */
package ru.renlero.seller.registration2.countryList.domain.useCase

import registration3.CountryGroups
import ru.renlero.seller.registration2.common.presentation.model.CountryVO

object FilterCountriesByNameUseCase {

    fun execute(allCountries: CountryGroups, searchText: String): CountryGroups {
        // Null countries and null names never match, while an empty searchText matches every
        // non-null name.
        val filterPredicate: (CountryVO?) -> Boolean = { it?.name?.lowercase()?.contains(searchText.lowercase()) == true }
        val top = allCountries.topCountries.filter(filterPredicate)
        val mapped = allCountries.groups.mapValues { it.value.filter(filterPredicate) }
        // For example, {A: [Austria], B: [Belgium]} searched with "aus" becomes {A: [Austria]}.
        // The top list is kept even when empty.
        val filterNotEmpty = mapped.filterNot { it.value.isEmpty() }

        return CountryGroups(
            topCountries = top,
            groups = filterNotEmpty
        )
    }
}
