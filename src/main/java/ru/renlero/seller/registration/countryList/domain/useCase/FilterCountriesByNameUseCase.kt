/*
 * Keeps only countries whose names contain the query, ignoring case. The same test is applied to
 * the top list and to each group. Groups left empty are dropped, but an empty top list is kept.
 */
package ru.renlero.seller.registration.countryList.domain.useCase

import app.model2.CountryGroups
import ru.renlero.seller.registration.common.presentation.model.CountryVO

object FilterCountriesByNameUseCase {

    fun execute(allCountries: CountryGroups, query: String): CountryGroups {
        // Null entries and null names never match. An empty query matches every named country.
        // Example: for the query "Ru", the name "Russia" becomes "russia", which contains "ru".
        val filterPredicate = { it: CountryVO? -> it?.name?.lowercase()?.contains(query.lowercase()) == true }

        return CountryGroups(
            topCountries = allCountries.topCountries.filter(filterPredicate),
            groups = allCountries.groups
                .mapValues { (_, value) ->
                    value.filter(filterPredicate)
                }
                .filter { it.value.isNotEmpty() }
        )
    }
}
