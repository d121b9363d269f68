/*
 * Fetches the dictionary values for a fixed request id through the repository's API and maps each
 * entry to a view object carrying its id and value.
 */
package ru.renlero.seller.postings.postings.detail.country.domain

import dp.ManufactureCountryMapper
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO
import ru.renlero.seller.postings.postings.detail.country.data.request.DictionaryRequest

class GetCountryListUseCase(
    private val postingsRepository: PostingsRepository,
    private val countryMapper: ManufactureCountryMapper
) {
    suspend fun getManufactureCountriesList(): List<ManufactureCountryVO> {
        // Dictionary of manufacture countries
        val response = postingsRepository.api.getDictionaryValues(DictionaryRequest("4389"))
        // The result keeps the order of the response list; has_next is not consulted, so only the
        // returned page is mapped.
        return response.values.map { countryDTO ->
            ManufactureCountryVO(countryDTO.id, countryDTO.value)
        }
    }
}
