/*
 * Turns promo API calls into the results the rest of the promo code uses. Loading details also
 * parses the two raw date strings into date-time fields before returning. Loading a product wraps
 * its arguments in a single request. Saving sends one product for activation and turns a rejection
 * into an exception. All three are suspend functions, so callers must run them from a coroutine.
 */
package ru.renlero.seller.promos.common.data

import ru.renlero.seller.promos.add.data.model.request.ActivateProductDTO
import ru.renlero.seller.promos.add.data.model.request.ActivateProductsRequest
import ru.renlero.seller.promos.core.api.PromosApi
import ru.renlero.seller.promos.detail.master.data.model.response.PromoDetailDTO
import ru.renlero.seller.promos.editing.master.data.SavePromoProductException
import ru.renlero.seller.promos.editing.master.domain.usecase.PromoRepositoryHolder
import ru.renlero.seller.promos.editing.master.data.model.request.PromoProductRequest
import ru.renlero.seller.promos.editing.master.data.model.response.EditPromoProductDTO
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter

/**
 * The injected storage keeps the parameters of the product opened for editing; the detail writes
 * them and the editing screen reads them through [PromoRepositoryHolder].
 */
class PromoRepository(
    val api: PromosApi,
    val promoInMemoryStorage: PromoProductParametersStorage
) {
    /**
     * Every detail load uses this to parse the raw start and end date strings.
     */
    private val dateTimeAdapter = LocalDateTimeAdapter()

    suspend fun getPromoDetailInfo(promoId: Int): PromoDetailDTO {
        val result = api.getPromoDetailInfo(promoId).action

        val dateStart = dateTimeAdapter.fromJson(result.dateStartRaw)
        val dateEnd = dateTimeAdapter.fromJson(result.dateEndRaw)
        // If either date string parses to null, the non-null assertion throws and the caller gets
        // no result.
        result.dateStart = dateStart!!
        result.dateEnd = dateEnd!!

        return result
    }

    suspend fun getPromoProduct(
        actionId: String,
        dateFrom: String,
        dateTo: String,
        productId: String,
        skus: List<String>
    ): EditPromoProductDTO {
        val result = PromoProductRequest(
            actionId = actionId,
            dateFrom = dateFrom,
            dateTo = dateTo,
            productId = productId,
            skus = skus
        )

        return api.getPromoProduct(result).product
    }

    suspend fun saveProduct(
        promoId: String,
        productId: String,
        actionPrice: Float,
        quantity: String,
        currency: String
    ) {
        // The request always holds exactly one product; an empty quantity string is sent as "0",
        // so an untouched field still yields a value.
        val result = ActivateProductsRequest(
            promoId = promoId,
            products = listOf(
                ActivateProductDTO(
                    actionPrice = actionPrice,
                    currency = currency,
                    id = productId,
                    quantity = if (quantity.isEmpty()) "0" else quantity
                )
            )
        )

        val response = api.activatePromoProducts(result)
        // Only the first rejected entry's reason becomes the exception; an empty rejected list
        // means the save succeeded and the method returns normally.
        response.rejected.firstOrNull()?.let {
            throw SavePromoProductException(it.reason)
        }
    }
}
