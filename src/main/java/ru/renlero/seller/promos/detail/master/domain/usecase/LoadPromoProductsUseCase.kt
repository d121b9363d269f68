package ru.renlero.seller.promos.detail.master.domain.usecase

import app.promos.mapping.PromoProductsMapper
import app.promo.PromoListAddCandidateResponse
import ru.renlero.seller.promos.common.data.PromoRepository

class LoadPromoProductsUseCase(
    private val promoRepository: PromoRepository,
    private val mapper: PromoProductsMapper
) {

    /**
     * Page size is fixed at 20. The caller moves through the list by passing lastProducIid (the last
     * loaded product's id) on each call; [search] narrows the list by name or article.
     */
    suspend fun execute(
        promoId: Int,
        page: Int,
        lastProducIid: String?,
        search: String?
    ): PromoListAddCandidateResponse {
        return mapper.map(
            promoRepository.api.loadPromoProducts(
                lastItemId = lastProducIid,
                promoId = promoId,
                page = page,
                limit = 20,
                search = search
            )
        )
    }
}
