package ru.renlero.seller_app.discount_requests.data

import ru.renlero.seller_app.discount_requests.data.api.DiscountRequestsApi
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestDTO
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestIdRequest
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestReplyRequest
import ru.renlero.seller_app.golden_feature.implementation.data.GoldenApi
import ru.renlero.seller_app.golden_feature.implementation.data.model.PaginationRequest

/**
 * The company's discount requests: one request by id, the newest one (the first of the task list),
 * and the seller's answers. [openedRequestId] is the request the detail screen shows, which the
 * reply dialog answers.
 */
class DiscountRequestRepository(
    private val api: DiscountRequestsApi,
    private val listApi: GoldenApi,
) {
    @Volatile
    var openedRequestId: String? = null

    suspend fun getDiscountRequest(id: String): DiscountRequestDTO =
        api.getDiscountRequest(DiscountRequestIdRequest(id))

    /** The id of the newest request, null when the company has none. */
    suspend fun getNewestRequestId(): String? =
        listApi.getPaginationList(PaginationRequest(limit = 1, page = 1)).items.firstOrNull()?.id

    suspend fun approve(id: String, price: Long, comment: String): DiscountRequestDTO =
        api.approveDiscountRequest(DiscountRequestReplyRequest(id, price, comment))

    suspend fun decline(id: String, comment: String): DiscountRequestDTO =
        api.declineDiscountRequest(DiscountRequestReplyRequest(id, null, comment))
}
