/*
 * Fetches attribute dictionary values by id through the repository api and maps the raw response
 * with SearchAttrsMapper.mapSearchAttrValues.
 */
package ru.renlero.seller.products.editCreate.attrs.domain.useCase

import app.products.attrs.SearchAttrsMapper
import ru.renlero.seller.products.editCreate.attrs.data.model.GetAttrDictionaryValuesRequest
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

class GetAttrDictionaryValuesUseCase(
    private val repository: ProductEditCreateRepository,
    private val mapper: SearchAttrsMapper
) {
    /**
     * Each Long id is turned into its decimal string, since the request carries ids as strings,
     * for example 42 becomes "42".
     */
    suspend fun execute(dictionaryValueIds: List<Long>) =
        mapper.mapSearchAttrValues(
            repository.api.getAttrDictionaryValues(
                GetAttrDictionaryValuesRequest(dictionaryValueIds.map { it.toString() })
            )
        )
}
