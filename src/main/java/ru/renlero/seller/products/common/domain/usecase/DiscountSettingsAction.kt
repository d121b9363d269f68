package ru.renlero.seller.products.common.domain.usecase

import com.google.android.gms.internal.mlkit_vision_common.ua_2
import products.view.ProductEditRepository
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl

/**
 * Implements ArchiveProductUseCase by deactivating the products.
 */
class DiscountSettingsAction(
    productsRepository: ProductsRepositoryImpl
) : ArchiveProductUseCase {
    private val productEditRepository: ProductEditRepository = productsRepository

    override suspend fun execute(ids: String) {
        // The ids string goes through ua_2.q0 before deactivation.
        productEditRepository.deactivateProducts(ua_2.q0(ids))
    }
}
