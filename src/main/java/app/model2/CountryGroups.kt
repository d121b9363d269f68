/*
 * Splits countries into a top list and lists keyed by a single character.
 */
package app.model2

import ru.renlero.seller.registration.common.presentation.model.CountryVO

data class CountryGroups(
    val topCountries: List<CountryVO>,
    val groups: Map<Char, List<CountryVO>>
)
