package discountrequest.mapping

import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestStatus

/** The status named by the backend; a name the app does not know reads as NEW. */
class DiscountRequestStatusMapper {
    fun map(status: String): DiscountRequestStatus =
        DiscountRequestStatus.values().firstOrNull { it.name == status } ?: DiscountRequestStatus.NEW
}
