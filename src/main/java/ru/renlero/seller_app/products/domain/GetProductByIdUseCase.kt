/*
 * Loads a product by id and combines it with the user's company id, seller id and product detail
 * setting to build the detail view object, returning any failure as a failed Result.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.common.data.repository.UserRepository
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.mappers.ProductDetailMapper
import rj.ProductDetailVO

class GetProductByIdUseCase(
    private val productsRepository: ProductsRepository,
    private val mapper: ProductDetailMapper,
    private val userRepository: UserRepository,
) {
    suspend fun execute(id: String, forceRefresh: Boolean): Result<ProductDetailVO> = runCatching {
        mapper.map(
            productsRepository.api.getProductById(id, forceRefresh),
            userRepository.getCompanyId(),
            userRepository.getSellerId(),
            userRepository.getSettings().productDetailOption
        )
    }
}
