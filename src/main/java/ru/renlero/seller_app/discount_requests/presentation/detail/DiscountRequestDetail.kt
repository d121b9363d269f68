package ru.renlero.seller_app.discount_requests.presentation.detail

import java.time.LocalDateTime
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestStatus

/**
 * A discount request as its detail screen shows it: the product, the buyer's request with the
 * prices and the discount it asks for, the time left to act, and the seller's answer once given.
 */
data class DiscountRequestDetail(
    val id: String,
    val title: String,
    val productUrl: String,
    val imageUrl: String?,
    val vendorCode: String?,
    val status: DiscountRequestStatus,
    val timeLeft: DiscountRequestTimeLeft,
    val createdAt: LocalDateTime,
    val buyerName: String,
    val requestedPrice: MoneyVO,
    val buyerPrice: MoneyVO,
    val currentPrice: MoneyVO,
    val minPrice: MoneyVO?,
    val discountPercent: Double,
    val discountSum: MoneyVO,
    val message: String?,
    val link: String?,
    val response: DiscountRequestResponse?,
)

/** The seller's answer: the approved price and the discount it gives off the current price. */
data class DiscountRequestResponse(
    val status: DiscountRequestStatus,
    val approvedPrice: MoneyVO,
    val discountSum: MoneyVO,
    val discountPercent: Double,
)
