/*
 * Validates the info fields of a product being created or edited by sending them to the
 * repository's API and mapping the reply into EditProductAttrsVO. Dimensions and weight pass
 * through as raw strings and prices as BigDecimal with no local checks, so all validation comes
 * from the server response.
 */
package ru.renlero.seller.products.editCreate.info.domain.useCase

import app.offer.EditProductAttrsVO
import java.math.BigDecimal
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.info.model.EditCreateInfoValidRequest
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import services.EditProductAttrsMapper

/**
 * Анализ текущих параметров редактируемого товара
 **/

class EditCreateInfoValidUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val mapper: EditProductAttrsMapper,
) {

    /**
     * Must be called from a coroutine. A null currency, or a currency with a null code, throws
     * IllegalArgumentException while the request is built, before any network call.
     */
    suspend fun execute(
        commercialCategoryId: String?,
        descriptionCategoryId: String?,
        descriptionTypeId: String?,
        depth: String,
        height: String,
        oldPrice: BigDecimal,
        currency: CurrencyVO?,
        price: BigDecimal,
        weight: String,
        width: String,
    ): EditProductAttrsVO {
        // A null commercialCategoryId is sent as "0", while the description category and type ids
        // stay nullable and pass through as they are.
        val request = EditCreateInfoValidRequest(
            commercialCategoryId = commercialCategoryId ?: "0",
            descriptionCategoryId = descriptionCategoryId,
            descriptionTypeId = descriptionTypeId,
            depth = depth,
            height = height,
            oldPrice = oldPrice,
            currency = requireNotNull(currency?.code),
            price = price,
            weight = weight,
            width = width,
        )
        // Any exception from the API call is not caught here and reaches the caller.
        val result = productEditCreateRepository.api.editCreateInfoValidate(request)
        return mapper.map(result)
    }
}
