/*
 * Deactivates products through the edit repository; the whole ids string becomes the single
 * element of a one-item list, so it is never split into separate ids here.
 */
package ru.renlero.seller.products.common.domain.usecase

import products.view.ProductEditRepository
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl

class DiscountSettingsAction(
    productsRepository: ProductsRepositoryImpl
) : ArchiveProductUseCase {
    private val productEditRepository: ProductEditRepository = productsRepository

    override suspend fun execute(ids: String) {
        // The ids string goes through listOf before deactivation.
        productEditRepository.deactivateProducts(listOf(ids))
    }
}
