package ru.renlero.seller.promos.editing.master.domain.usecase

import ru.renlero.seller.promos.common.data.PromoRepository

/**
 * Carries one PromoRepository, exposed as repository.
 */
class PromoRepositoryWrapper(val repository: PromoRepository) {

    /**
     * Saves the product's promo price and quantity in the promotion. The percent follows from the
     * price, so the request does not carry it.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        actionId: String,
        productId: String,
        newDiscountPrice: Float,
        newDiscountPercent: Float,
        newQuantity: String,
        currencyIsoCode: String,
    ) = repository.saveProduct(actionId, productId, newDiscountPrice, newQuantity, currencyIsoCode)
}
