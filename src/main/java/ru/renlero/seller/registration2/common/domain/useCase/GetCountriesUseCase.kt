/*
 * Loads the country list from the registration repository and wraps each entry in a CountryVO with
 * a fresh random UUID string, so ids differ on every call. It then splits the list into a short
 * top list and groups keyed by first letter, with Russia (alpha2 "RU") always placed first.
 */
package ru.renlero.seller.registration2.common.domain.useCase

import java.util.UUID
import app.registration.mapper.CountryMapper
import registration3.CountryGroups
import growth.registration.RegistrationRepository
import ru.renlero.seller.registration2.common.presentation.model.CountryVO

/**
 * UseCase для получения списка стран
 */
class GetCountriesUseCase(
  private val registrationRepository: RegistrationRepository,
  private val countryMapper: CountryMapper
) {

  fun getCountriesGrouped(): CountryGroups {
    val countries = registrationRepository.getCountries()
      ?.map { country -> CountryVO(country.uid, country.name, country.alpha2, UUID.randomUUID().toString()) }
      ?: error("Страны не загружены")

    // Example: [A, RU, B, C, D] becomes [RU, A, B, C, D], so the top list is [RU, A, B] and C, D
    // are grouped by their name's first character in encounter order. If the list is null or RU is
    // absent, this throws.
    return countries.toMutableList().let {
      val lastSelected = countries.firstOrNull { country -> country.alpha2 == RUSSIA_COUNTRY_ALPHA2 }
        ?: error("Страна $RUSSIA_COUNTRY_ALPHA2 не найдена в списке стран")

      it.remove(lastSelected)
      it.add(0, lastSelected)

      CountryGroups(
        topCountries = it.take(POPULAR_COUNTRIES_COUNT),
        groups = it.drop(POPULAR_COUNTRIES_COUNT).groupBy(keySelector = { it.name.first() })
      )
    }
  }

  companion object {
    private const val RUSSIA_COUNTRY_ALPHA2 = "RU"
    private const val POPULAR_COUNTRIES_COUNT = 3
  }
}
