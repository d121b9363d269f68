/*
 * Restores one product by wrapping its id in a single-element list for the repository's batch
 * restore call.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.products.data.ProductsRepository

class RestoreProductUseCase(
    private val productsRepository: ProductsRepository
) {
    suspend fun execute(productId: String): Result<Unit> {
        return productsRepository.restoreProducts(listOf(productId))
    }
}
