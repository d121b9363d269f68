/*
 * Loads a promo's details from UserApi by id and returns only the response's action field to
 * callers.
 */
package ru.renlero.seller_app.promos.repository

import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.promos.data.model.response.PromoDetailDTO

class PromosRepository(private val api: UserApi)  {
    suspend fun getPromoDetailInfo(id: Int): PromoDetailDTO {
        return api.getPromoDetailInfo(id).action
    }
}
