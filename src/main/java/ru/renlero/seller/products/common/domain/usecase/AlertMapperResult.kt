package ru.renlero.seller.products.common.domain.usecase

import products.view.ProductEditRepository
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl

class AlertMapperResult(
    productsRepository: ProductsRepositoryImpl
) : ProductDetailSettings {
    private val productEditRepository: ProductEditRepository = productsRepository

    override suspend fun execute(ids: String) {
        // Counterpart of DiscountSettingsAction: the same listOf conversion of ids, but the
        // products are activated.
        productEditRepository.activateProducts(listOf(ids))
    }
}
