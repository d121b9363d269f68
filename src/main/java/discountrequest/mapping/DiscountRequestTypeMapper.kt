package discountrequest.mapping

import java.time.LocalDateTime
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestStatus
import ru.renlero.seller_app.discount_requests.presentation.detail.DiscountRequestTimeLeft

/**
 * What the seller can still do with a request by [now]: reply to a new or seen one before its reply
 * deadline, edit an approval before its edit deadline; anything else is finished.
 */
class DiscountRequestTypeMapper {
    fun map(
        status: DiscountRequestStatus,
        replyDeadline: LocalDateTime,
        editDeadline: LocalDateTime?,
        now: LocalDateTime = LocalDateTime.now(),
    ): DiscountRequestTimeLeft = when {
        (status == DiscountRequestStatus.NEW || status == DiscountRequestStatus.SEEN) && replyDeadline.isAfter(now) ->
            DiscountRequestTimeLeft.Reply(replyDeadline)
        status == DiscountRequestStatus.APPROVED && editDeadline != null && editDeadline.isAfter(now) ->
            DiscountRequestTimeLeft.Edit(editDeadline)
        else -> DiscountRequestTimeLeft.Finished(editDeadline ?: replyDeadline)
    }
}
