package ru.renlero.seller.promos.add.domain.usecase

import app.promos.mapping.PromoProductsMapper
import app.promo.PromoListAddCandidateResponse
import ru.renlero.seller.promos.add.data.model.request.PromoCandidateRequest
import ru.renlero.seller.promos.common.data.PromoRepository

class GetPromoCandidatesUseCase(
    private val promoRepository: PromoRepository,
    private val promoProductsMapper: PromoProductsMapper,
) {
    suspend fun execute(
        offset: Int,
        promoId: Int,
        lastId: String,
        filterString: String?,
    ): PromoListAddCandidateResponse {
        // Pages are fixed at 20 items. A null filter is sent as an empty query, and the offset
        // goes as a string next to the last item id.
        val response = promoRepository.api.loadPromoCandidates(
            request = PromoCandidateRequest(
                actionId = promoId.toString(),
                query = filterString.orEmpty(),
                lastItemId = lastId,
                pageSize = 20,
                offset = offset.toString(),
            )
        )
        // The result keeps only enabled, title, footer and items from the mapped response.
        return promoProductsMapper.map(response).let { promo ->
            PromoListAddCandidateResponse(promo.enabled, promo.title, promo.footer, promo.items)
        }
    }
}
