/*
 * Fetches returns through ReturnsApi and stores every returned item in the shared ReturnCache, so
 * later readers can find a return by id without another request. getExternalPhone goes straight to
 * the API and neither reads nor writes the cache.
 */
package ru.renlero.seller.returns.common.data

import ru.renlero.seller.returns.common.data.model.dto.DeliverySchemaDTO
import ru.renlero.seller.returns.common.data.model.response.ReturnsListResponse
import ru.renlero.seller.returns.core.api.ReturnsApi
import ru.renlero.seller.returns.list.master.data.model.dto.PaginationValuesDTO
import ru.renlero.seller.returns.list.master.data.model.dto.ReturnListPaginationDTO
import ru.renlero.seller.returns.list.master.data.model.request.ReturnListRequest
import auth.state.AccountRepository

class ReturnRepository(
    val api: ReturnsApi,
    private val cache: ReturnCache,
    val accountProvider: AccountRepository
) {
    suspend fun getReturnsList(
        pagination: PaginationValuesDTO?,
        deliverySchema: DeliverySchemaDTO,
        search: String?,
        preFilterId: Int?,
    ): ReturnsListResponse {
        // A null pagination still produces a pagination object, with value and id both null.
        val paginationRequest =
            ReturnListPaginationDTO(value = pagination?.value, id = pagination?.id)
        val requestBody = ReturnListRequest(
            deliverySchema = deliverySchema,
            returnListPaginationDTO = paginationRequest,
            search = search,
            filter = preFilterId,
        )

        val response = api.getReturnsList(requestBody)
        // Items are keyed by id, so a later page or refresh overwrites an earlier copy of the same
        // return; entries from earlier calls are never removed here, only by ReturnCache.clear().
        response.items.forEach {
            cache.returnsById[it.id] = it
        }
        return response
    }

    suspend fun getExternalPhone(
        postingNumber: String,
        returnNumber: String,
    ): String {
        val response = api.getExternalPhone(postingNumber, returnNumber)
        return response.phone
    }
}
