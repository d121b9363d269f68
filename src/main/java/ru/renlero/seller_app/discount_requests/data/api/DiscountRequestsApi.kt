package ru.renlero.seller_app.discount_requests.data.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestDTO
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestIdRequest
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestReplyRequest

/**
 * A discount request of the company's buyers: its detail, and the seller's answer to it (an
 * approval at a price, the buyer's or a counter-offer, or a decline); each answer gives the request
 * as it now stands.
 */
interface DiscountRequestsApi {

    @POST("seller-price/task/get-by-id")
    suspend fun getDiscountRequest(@Body body: DiscountRequestIdRequest): DiscountRequestDTO

    @POST("seller-price/task/approve")
    suspend fun approveDiscountRequest(@Body body: DiscountRequestReplyRequest): DiscountRequestDTO

    @POST("seller-price/task/decline")
    suspend fun declineDiscountRequest(@Body body: DiscountRequestReplyRequest): DiscountRequestDTO
}
