/*
 * Loads one product by id through the repository's API in edit mode and maps it into the edit-form
 * value object, returning any thrown error as a failed Result.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.mappers.EditProductMapper
import rj.EditProductInfoVO

class GetEditProductInfoUseCase(
    private val productsRepository: ProductsRepository,
    private val editProductMapper: EditProductMapper,
) {
    suspend fun execute(id: String): Result<EditProductInfoVO> = runCatching {
        val apiResult =
            productsRepository.api.getProductById(id = id, isEditModal = true)
        editProductMapper.map(product = apiResult)
    }
}
