/*
 * Searches the values of one attribute within a description category by text, sends the query
 * through the repository api and maps the result with SearchAttrsMapper.
 */
package ru.renlero.seller.products.editCreate.attrs.domain.useCase

import app.products.attrs.SearchAttrsMapper
import ru.renlero.seller.products.editCreate.attrs.data.model.GetResultForSearchAttrsRequest
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

class GetResultForSearchAttrsUseCase(
    private val repository: ProductEditCreateRepository,
    private val mapper: SearchAttrsMapper
) {
    /**
     * The four arguments fill the request in order. A null limit is forwarded unchanged.
     */
    suspend fun execute(
        attributeId: String,
        descriptionCategoryId: String,
        limit: String?,
        search: String
    ) = mapper.mapSearchAttrValues(
        repository.api.getResultForSearchAttrs(
            GetResultForSearchAttrsRequest(attributeId, descriptionCategoryId, limit, search)
        )
    )
}
