package ru.renlero.seller.promos.detail.master.domain.usecase

import app.promos.mapping.PromoProductsMapper
import promo.preview.PromoHighlightsState
import ru.renlero.seller.promos.common.data.PromoRepository

class LoadPromoProductsUseCase(
    private val promoRepository: PromoRepository,
    private val mapper: PromoProductsMapper
) {

    /**
     * Page size is fixed at 20. The caller moves through the list by passing lastProducIid on each
     * call.
     */
    suspend fun execute(
        promoId: Int,
        lastProducIid: Int,
        statusId: String,
        sortFieldId: String
    ): PromoHighlightsState {
        return mapper.map(
            promoRepository.api.loadPromoProducts(
                lastProductId = lastProducIid,
                promoId = promoId,
                statusId = statusId,
                limit = 20,
                sortFieldId = sortFieldId
            )
        )
    }
}
