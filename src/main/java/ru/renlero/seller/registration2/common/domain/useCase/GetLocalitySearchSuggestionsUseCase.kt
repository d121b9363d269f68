/*
 * Fetches locality suggestions through the repository's registration API, always for country code
 * "ru", and maps each result to a LocalityVO with its name, its type and false as the third
 * argument.
 */
package ru.renlero.seller.registration2.common.domain.useCase

import locality.LocalityMapper
import registration3.LocalityVO
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.domain.model.LocalityType

class GetLocalitySearchSuggestionsUseCase(
  private val registrationApplicationRepository: RegistrationApplicationRepository,
  private val localityMapper: LocalityMapper,
) {

  suspend fun getLocalities(query: String?, type: LocalityType): List<LocalityVO> {
    // A null query is sent as an empty string, and the locality type goes out as its toString()
    // text.
    return registrationApplicationRepository.registrationApi.getLocalitySearchSuggestions(
      query = query.orEmpty(),
      countryCode = "ru",
      localityType = type.toString()
    ).map { locality -> LocalityVO(locality.name, locality.type, false) }
  }
}
