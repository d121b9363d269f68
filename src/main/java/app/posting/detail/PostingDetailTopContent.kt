package app.posting.detail

import app.core.time.UiText
import app.postings.ui.NewPostingOverdue
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO

/**
 * The head of the posting detail: its status, when it was accepted, the time left and the cutoff,
 * the delivery method and warehouse, the delivery date and tracking number, and, once cancelled,
 * when, why and by whom. Each value comes with the title it is shown under.
 */
data class PostingDetailTopContent(
    val acceptanceDateTitleText: UiText,
    val acceptanceDateValue: String,
    val acceptanceTimeValue: String,
    val deadlineValue: NewPostingOverdue?,
    val changeStatusTitleText: UiText?,
    val isExpress: Boolean,
    val methodTitle: String?,
    val serviceTitle: String?,
    val statusTitle: PostingStatusVO,
    val statusTitleText: UiText,
    val warehouseNameValue: String?,
    val deadlineTitleText: UiText,
    val deadlineDateValue: String?,
    val deliveringDateTitleText: UiText,
    val deliveringDateValue: String?,
    val trackingNumberValue: String?,
    val cancellationDateTitleText: UiText,
    val cancellationDateValue: String?,
    val cancelReasonTitleText: UiText,
    val cancelReasonValue: String?,
    val cancellationInitiatorTitleText: UiText,
    val cancellationInitiatorValue: String?,
)
