package ru.renlero.seller_app.discount_requests.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One discount request as `seller-price/task/get-by-id` answers it: the product, the buyer's
 * request, the prices in whole units of [currency], the deadlines (ISO local date-times) and the
 * seller's answer once there is one.
 */
@JsonClass(generateAdapter = true)
data class DiscountRequestDTO(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: String,
    @Json(name = "product_name") val productName: String,
    @Json(name = "product_url") val productUrl: String,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "vendor_code") val vendorCode: String?,
    @Json(name = "buyer_name") val buyerName: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "requested_price") val requestedPrice: Long,
    @Json(name = "buyer_price") val buyerPrice: Long,
    @Json(name = "current_price") val currentPrice: Long,
    @Json(name = "min_price") val minPrice: Long?,
    @Json(name = "message") val message: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "reply_deadline") val replyDeadline: String,
    @Json(name = "edit_deadline") val editDeadline: String?,
    @Json(name = "response") val response: DiscountRequestResponseDTO?,
)

/** The seller's answer to a request: its status and the price the seller approved. */
@JsonClass(generateAdapter = true)
data class DiscountRequestResponseDTO(
    @Json(name = "status") val status: String,
    @Json(name = "approved_price") val approvedPrice: Long,
)

/** The body of the calls that name one request: its id. */
@JsonClass(generateAdapter = true)
data class DiscountRequestIdRequest(
    @Json(name = "id") val id: String,
)

/**
 * The seller's answer: the price approved ([price], the buyer's requested price or a counter-offer)
 * or, without a price, a decline; and the seller's comment.
 */
@JsonClass(generateAdapter = true)
data class DiscountRequestReplyRequest(
    @Json(name = "id") val id: String,
    @Json(name = "price") val price: Long?,
    @Json(name = "comment") val comment: String,
)
