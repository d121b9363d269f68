/*
 * Builds the registration country list from the repository. Each country becomes a CountryVO with
 * a fresh random key, RU is moved to the front, and the first three entries are kept apart. The
 * rest are grouped by the first letter of their name. Any failure on the way throws instead of
 * returning a partial result.
 */
package presentation.registration

import app.calvilor.CountryMapper
import app.model2.CountryGroups
import growth.registration.RegistrationRepository
import java.util.UUID
import ru.renlero.seller.registration.common.presentation.model.CountryVO

class CountryListInteractor(
    private val registrationRepository: RegistrationRepository,
    private val countryMapper: CountryMapper,
) {
    fun buildCountryList(): CountryGroups {
        // A null country list reaches the final elvis and throws. An empty list throws earlier,
        // because RU cannot be found in it.
        return registrationRepository.getCountries()
            ?.map { country ->
                CountryVO(country.code, country.name, country.alpha2, UUID.randomUUID().toString())
            }
            ?.toMutableList()
            ?.let { countryVoList ->
                // Страна ru - должна быть в самом начале, поэтому переносим ее на первое место
                val ruCountry = countryVoList.find { country -> country.alpha2 == "RU" }
                    ?: error("Страна RU не найдена в списке стран")
                // Removing before inserting keeps RU from appearing twice.
                countryVoList.remove(ruCountry)
                countryVoList.add(0, ruCountry)
                countryVoList
            }
            ?.let { countryVoList ->
                // Первые 3 страны оставляем в списке как есть
                val firstThreeItems = countryVoList.take(3)
                // Example: with ten countries and RU originally at index 5, RU and the original
                // first two form the first group, and the other seven are grouped. groupBy keeps
                // the order in which each letter first appears, and a country with an empty name
                // goes under a null key.
                val nonSpecialItems = countryVoList.drop(3)
                // Оставшиеся страны группируем по первой букве
                val otherItems = nonSpecialItems.groupBy { countryVO -> countryVO.name.firstOrNull() }

                CountryGroups(
                    firstThreeItems = firstThreeItems,
                    otherItems = otherItems
                )
            } ?: error("Страны не загружены")
    }
}
