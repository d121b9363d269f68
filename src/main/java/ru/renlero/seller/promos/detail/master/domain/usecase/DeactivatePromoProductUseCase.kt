/*
 * Builds a deactivation request from a promo id and goods ids, sends it through the repository's
 * api, and maps the response to PromoProductsActivationVO.
 */
package ru.renlero.seller.promos.detail.master.domain.usecase

import app.promo.PromoProductsActivationVO
import app.promos.ProductsActivationMapper
import ru.renlero.seller.promos.common.data.PromoRepository
import ru.renlero.seller.promos.common.data.model.request.DeactivateProductsRequest

class DeactivatePromoProductUseCase(
    private val promoRepository: PromoRepository,
    private val promoProductsActivationMapper: ProductsActivationMapper,
) {

    suspend fun execute(promoId: Int, goodsIds: List<String>): PromoProductsActivationVO {
        // The request carries the promo id as a string, although callers pass an Int.
        val deactivateProductsDto = DeactivateProductsRequest(
            promoId = promoId.toString(),
            productIds = goodsIds
        )

        return promoProductsActivationMapper.mapActivation(
            promoRepository.api.deactivatePromoProducts(
                deactivateProductsDto
            )
        )
    }
}
