/*
 * Builds the discount request detail model from the backend DTO. Status and time left go through
 * the two injected mappers, every amount becomes money in the DTO's currency, and discounts are
 * measured against the current price. The optional response is built the same way from its
 * approved price.
 */
package discountrequest.mapping

import app.money2.MoneyFactory
import java.time.LocalDateTime
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestDTO
import ru.renlero.seller_app.discount_requests.presentation.detail.DiscountRequestDetail
import ru.renlero.seller_app.discount_requests.presentation.detail.DiscountRequestResponse

/**
 * A request as the backend gives it to the detail's model: prices in the request's currency, the
 * discount asked for (and the one an answer gives) off the current price, in money and percent.
 */
class DiscountRequestDetailMapper(
    private val statusMapper: DiscountRequestStatusMapper,
    private val typeMapper: DiscountRequestTypeMapper,
    private val moneyFactory: MoneyFactory,
) {
    fun map(dto: DiscountRequestDTO): DiscountRequestDetail {
        // Mapped once and reused, because the time left depends on the status as well as on the
        // deadlines.
        val status = statusMapper.map(dto.status)
        // Every amount shares dto.currency through this lambda, which is also passed as the
        // function for the nullable minPrice.
        val money = { value: Long -> moneyFactory.fromLong(value, dto.currency) }
        // Deadlines and createdAt are parsed as ISO local date-time text, and a malformed string
        // makes LocalDateTime.parse throw, so the whole map fails. A requested price above the
        // current one gives a negative discount: 1000 and 1100 give a sum of -100 and -10 percent.
        return DiscountRequestDetail(
            id = dto.id,
            title = dto.productName,
            productUrl = dto.productUrl,
            imageUrl = dto.imageUrl,
            vendorCode = dto.vendorCode,
            status = status,
            timeLeft = typeMapper.map(
                status,
                LocalDateTime.parse(dto.replyDeadline),
                dto.editDeadline?.let(LocalDateTime::parse),
            ),
            createdAt = LocalDateTime.parse(dto.createdAt),
            buyerName = dto.buyerName,
            requestedPrice = money(dto.requestedPrice),
            buyerPrice = money(dto.buyerPrice),
            currentPrice = money(dto.currentPrice),
            minPrice = dto.minPrice?.let(money),
            discountPercent = percentOff(dto.currentPrice, dto.requestedPrice),
            discountSum = money(dto.currentPrice - dto.requestedPrice),
            message = dto.message,
            link = dto.link,
            response = dto.response?.let {
                // The response's discount also starts from the request's current price, not the
                // requested one: current 1000 and approved 900 give a sum of 100 and 10 percent.
                DiscountRequestResponse(
                    status = statusMapper.map(it.status),
                    approvedPrice = money(it.approvedPrice),
                    discountSum = money(dto.currentPrice - it.approvedPrice),
                    discountPercent = percentOff(dto.currentPrice, it.approvedPrice),
                )
            },
        )
    }

    /** The share of [current] that [price] takes off, in percent: 1000 and 850 give 15. */
    private fun percentOff(current: Long, price: Long): Double =
        if (current <= 0) 0.0 else (current - price) * 100.0 / current
}
