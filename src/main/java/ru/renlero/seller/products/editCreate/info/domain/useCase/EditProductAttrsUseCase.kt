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

    suspend fun execute(
        name: String?,
        offerId: String?,
        barcode: String?,
        descriptionCategoryId: String?,
        price: BigDecimal?,
        oldPrice: BigDecimal?,
        currency: CurrencyVO?,
        weight: String?,
        vat: Double,
        width: String?,
        height: String?,
    ): EditProductAttrsVO {

        // The arguments are positional, so they must follow the EditProductAttrsRequest
        // constructor order. Swapping two String? values would still compile. requireNotNull
        // throws IllegalArgumentException before the repository call if currency or its code is
        // null.
        val request = EditProductAttrsRequest(
            name,
            offerId,
            barcode,
            descriptionCategoryId,
            price,
            oldPrice,
            requireNotNull(currency?.code),
            weight,
            vat,
            width,
            height,
        )

        val result = productEditCreateRepository.editProductAttrs(request)
        return editProductAttrsMapper.map(result)
    }

}
