/*
 * Archives one product by wrapping its id in a one-element list for the repository's batch archive
 * call.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.products.data.ProductsRepository

class ArchiveProductUseCase(
    private val productsRepository: ProductsRepository
) {
    suspend fun execute(productId: String): Result<Unit> {
        return productsRepository.archiveProducts(listOf(productId))
    }
}
