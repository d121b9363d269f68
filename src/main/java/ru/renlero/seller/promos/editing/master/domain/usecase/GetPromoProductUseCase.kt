/*
 * Fetches one promo product from the repository by the action id, date range, product id and skus
 * in the parameters. The returned DTO is mapped to a view object inside the scope of the mapper's
 * moneyMapper. Display flags such as showQuantity and isStockRequired come straight from the
 * parameters, not from the DTO.
 */
package ru.renlero.seller.promos.editing.master.domain.usecase

import kotlin.math.round
import mapping.EditPromoProductMapper
import ru.renlero.seller.promos.common.data.PromoRepository
import ru.renlero.seller.promos.editing.master.data.model.response.EditPromoProductDTO
import ru.renlero.seller.promos.editing.master.presentation.model.EditPromoProductVO
import ru.renlero.seller.promos.editing.master.presentation.model.PromoProductParameters

class GetPromoProductUseCase(
    private val repository: PromoRepository,
    private val mapper: EditPromoProductMapper,
) {
    suspend fun execute(parameters: PromoProductParameters): EditPromoProductVO {
        val product: EditPromoProductDTO = repository.getPromoProduct(
            actionId = parameters.actionId,
            dateFrom = parameters.dateFrom,
            dateTo = parameters.dateTo,
            productId = parameters.productId,
            skus = parameters.skus
        )
        return with(mapper.moneyMapper) {
            // The DTO's currency is resolved once, with null passed as an empty string, and the
            // resolved code is reused for every money value so all prices share one currency.
            val currencyCode: String = currencyByCode(product.currency.orEmpty()).code

            EditPromoProductVO(
                id = product.id,
                name = product.name,
                imageUrl = product.thumbnail,
                currency = currencyByCode(currencyCode),
                offerId = product.offerId,
                basePrice = fromFloat(currencyCode, product.basePrice),
                discountPrice = fromInt(product.actionPrice.toInt(), currencyCode),
                currentPrice = fromFloat(currencyCode, product.price),
                discountPercent = product.discountPercent,
                quantity = product.quantity
                    .takeIf { it.toIntOrNull() != 0 }
                    .orEmpty(),
                showQuantity = parameters.actionTypeIsStockDiscount,
                isStockRequired = parameters.isStockRequired,
                fboStock = product.fboStock,
                fbsStock = product.fbsStock,
                maxDiscountPrice = fromInt(product.maxDiscountPrice.toInt(), currencyCode),
                minActionQuantity = product.minActionQuantity.toInt(),
                // Percentage rounded to two decimal places
                minDiscountPercent = round((100f - product.maxDiscountPrice * 100f / product.price) * 100f) / 100f,
                multiParticipating = product.multiParticipating
            )
        }
    }
}
