/*
 * Sends a batch of promo candidate products for activation. Each item becomes an activation DTO,
 * the DTOs are wrapped in one request together with the promo id, and the API result is mapped
 * into an activation view object.
 */
package ru.renlero.seller.promos.add.domain.usecase

import app.promos.ProductsActivationMapper
import app.promos.mapping.PromoProductsMapper
import app.promo.PromoProductItem
import app.promo.PromoProductsActivationVO
import ru.renlero.seller.promos.add.data.model.request.ActivateProductDTO
import ru.renlero.seller.promos.add.data.model.request.ActivateProductsRequest
import ru.renlero.seller.promos.common.data.PromoRepository

class ActivatePromoCandidatesUseCase(
    private val promoRepository: PromoRepository,
    private val promoProductsMapper: PromoProductsMapper,
    private val promoProductsActivationMapper: ProductsActivationMapper
) {
    suspend fun execute(
        promoId: Int,
        products: List<PromoProductItem>
    ): PromoProductsActivationVO {
        // A missing maxDiscountPrice is sent as an action price of 0f. The id and actionStock
        // values are sent as strings, so a stock of 5 goes out as "5".
        val productsDto = products.map { product ->
            ActivateProductDTO(
                actionPrice = product.maxDiscountPrice?.floatValue ?: 0f,
                currency = product.currency.code,
                id = product.id.toString(),
                quantity = product.actionStock.toString()
            )
        }
        val request = ActivateProductsRequest(
            promoId = promoId.toString(),
            products = productsDto
        )
        return promoProductsActivationMapper.mapActivation(
            promoRepository.api.activatePromoProducts(request)
        )
    }
}
