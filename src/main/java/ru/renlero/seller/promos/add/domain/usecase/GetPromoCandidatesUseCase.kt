/*
 * Loads one page of products that can be added to a promo. The paging values and the filter are
 * packed into a candidate request with a fixed limit of 20, and the mapped API response is
 * narrowed to a candidate list response.
 */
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
        lastId: String?,
        filterString: String?,
    ): PromoListAddCandidateResponse {
        // A null filter is sent as an empty find string. The lastId is passed through unchanged,
        // even when it is null, and the offset goes out as the page string.
        val response = promoRepository.api.loadPromoCandidates(
            promoCandidateRequest = PromoCandidateRequest(
                actionId = promoId.toString(),
                find = filterString.orEmpty(),
                lastId = lastId,
                limit = 20,
                page = offset.toString(),
            )
        )
        // The result keeps only hasNext, lastItemId, total and items from the mapped response.
        return promoProductsMapper.map(response).let { promo ->
            PromoListAddCandidateResponse(promo.hasNext, promo.lastItemId, promo.total, promo.items)
        }
    }
}
