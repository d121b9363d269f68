/*
 * Retrofit interface that fetches one page of seller-price tasks by POSTing paging parameters as a
 * JSON body.
 */
package ru.renlero.seller_app.golden_feature.implementation.data

import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.seller_app.golden_feature.implementation.data.model.PaginationRequest
import ru.renlero.seller_app.golden_feature.implementation.data.model.PaginationResponse

interface GoldenApi {

    @POST("v2/seller-price/tasks/list")
    suspend fun getPaginationList(
        @Body body: PaginationRequest,
    ): PaginationResponse
}
