package ru.renlero.seller.products.common.domain.usecase

import com.google.android.gms.internal.mlkit_vision_common.ua_2
import products.view.ProductEditRepository
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl

class AlertMapperResult(
    productsRepository: ProductsRepositoryImpl
) : ProductDetailSettings {
    private val productEditRepository: ProductEditRepository = productsRepository

    override suspend fun execute(ids: String) {
        // Counterpart of DiscountSettingsAction: the same ua_2.q0 conversion of ids, but the
        // products are activated.
        productEditRepository.activateProducts(ua_2.q0(ids))
    }
}
