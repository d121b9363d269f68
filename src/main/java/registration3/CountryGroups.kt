/*
 * Holds a list of top countries alongside a map that groups countries under Char keys.
 */
package registration3

import ru.renlero.seller.registration2.common.presentation.model.CountryVO

data class CountryGroups(
    val topCountries: List<CountryVO>,
    val groups: Map<Char, List<CountryVO>>
)
