/*
 * Sends the edited attributes of an existing product (name, offer id, prices, VAT and dimensions)
 * to the repository API. It maps the reply into the same EditProductAttrsVO type that the
 * validation use case returns.
 */
package ru.renlero.seller.products.editCreate.info.domain.useCase

import app.offer.EditProductAttrsVO
import java.math.BigDecimal
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.info.model.EditProductAttrsRequest
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import services.EditProductAttrsMapper

/**
 * Анализ текущих параметров редактируемого товара
 **/

class EditProductAttrsUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val editProductAttrsMapper: EditProductAttrsMapper,
) {

    /**
     * Runs in a coroutine. The currency must be non-null and have a code, otherwise requireNotNull
     * throws before the request is sent.
     */
    suspend fun execute(
        depth: String,
        height: String,
        name: String,
        offerId: String,
        oldPrice: BigDecimal,
        price: BigDecimal,
        currency: CurrencyVO?,
        productId: String,
        vat: Double,
        weight: String,
        width: String,
    ): EditProductAttrsVO {

        // Arguments are positional, so their order must match the EditProductAttrsRequest
        // constructor; swapping two String fields such as depth and height would still compile.
        val request = EditProductAttrsRequest(
            depth,
            height,
            name,
            offerId,
            oldPrice,
            price,
            requireNotNull(currency?.code),
            productId,
            vat,
            weight,
            width,
        )

        val result = productEditCreateRepository.api.editProductAttrs(request)
        return editProductAttrsMapper.map(result)
    }

}
