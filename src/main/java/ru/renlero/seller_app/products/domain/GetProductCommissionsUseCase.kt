/*
 * Fetches the commission entries for a product id from the repository's API and maps them into
 * presentation details. runCatching turns a failure of either the call or the mapper into a failed
 * Result.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.mappers.CommissionDetailMapper
import ru.renlero.seller_app.products.presentation.model.ProductCommissionDetails

class GetProductCommissionsUseCase(
    private val productsRepository: ProductsRepository,
    private val mapper: CommissionDetailMapper,
) {
    suspend fun execute(id: String): Result<List<ProductCommissionDetails>> = runCatching {
        val commissions = productsRepository.api.getProductCommissions(id)
        mapper.map(commissions)
    }
}
