/*
 * Holds a PromoRepository but declares no methods, so it does no work.
 */
package ru.renlero.seller.promos.detail.master.domain.usecase

import ru.renlero.seller.promos.common.data.PromoRepository

class GetPromoDetailUseCase(
    private val promoRepository: PromoRepository
) {
}
