package ru.renlero.seller.products.editCreate.attrs.domain.useCase

import app.product.draft.AdditionalAttrErrors
import app.products.attrs.ProductAttrsMapper
import ru.renlero.seller.products.editCreate.attrs.data.model.AttrsRequest
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

class GetEditAttrsUseCase(
    private val repository: ProductEditCreateRepository,
    private val mapper: ProductAttrsMapper
) {
    /**
     * Attributes are looked up by productId alone. categoryId is fixed to "0" and both description
     * ids are null. copyOwnOfferId is sent as isCopyingOwnProduct, and attrErrors are mapped
     * together with the response.
     */
    suspend fun execute(
        productId: String,
        attrErrors: List<AdditionalAttrErrors>,
        copyOwnOfferId: Boolean
    ) = mapper.mapAttrsResponse(
        repository.api.getAttrs(
            AttrsRequest(
                categoryId = "0",
                descriptionCategoryId = null,
                descriptionTypeId = null,
                isCopyingOwnProduct = copyOwnOfferId,
                productId = productId
            )
        ),
        attrErrors
    )
}
