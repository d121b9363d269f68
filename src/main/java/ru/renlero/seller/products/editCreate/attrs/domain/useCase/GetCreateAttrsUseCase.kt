/*
 * Loads the attribute set for a product that is being created: it builds an AttrsRequest from the
 * category ids, sends it through the repository api and maps the response with an empty error
 * list.
 */
package ru.renlero.seller.products.editCreate.attrs.domain.useCase

import app.products.attrs.ProductAttrsMapper
import ru.renlero.seller.products.editCreate.attrs.data.model.AttrsRequest
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

class GetCreateAttrsUseCase(
    private val repository: ProductEditCreateRepository,
    private val mapper: ProductAttrsMapper
) {
    /**
     * A null categoryId is sent as "0", productId is always "0", and both description ids are
     * passed exactly as given, null included.
     */
    suspend fun execute(
        categoryId: String?,
        descriptionCategoryId: String?,
        descriptionTypeId: String?
    ) = mapper.mapAttrsResponse(
        repository.api.getAttrs(
            AttrsRequest(
                categoryId = categoryId ?: "0",
                descriptionCategoryId = descriptionCategoryId,
                descriptionTypeId = descriptionTypeId,
                productId = "0"
            )
        ),
        emptyList()
    )
}
