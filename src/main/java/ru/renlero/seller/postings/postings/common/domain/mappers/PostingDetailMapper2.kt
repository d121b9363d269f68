/*
 * Converts a posting DTO into the detail screen model through toDetailModel. That method reads the
 * DTO, asks the injected collaborators for derived pieces and builds a PostingDetailVO with a
 * nested PostingDetailTopContent. Status, warehouse type, prices, deadlines, phone formatting and
 * label eligibility go through the constructor's collaborators. Button visibility, the deadline
 * date and the change-status label are decided inline from the posting status, warehouse type,
 * integration type and status id. The class holds no mutable state of its own; its fields are only
 * the collaborators passed in.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers

import androidx.compose.ui.graphics.ArgbColors
import delivery.SoldaRenVO
import app.posting.detail.PostingDetailProductItem
import app.posting.detail.PostingDetailTopContent
import app.posting.detail.PostingDetailVO
import featureflags.isFeatureEnabled
import kotlinx.coroutines.sync.CommonHelpers
import app.money2.MoneyFactory
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.postings.core.util.NullFbsSoldaRenException
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import ru.renlero.seller.postings.postings.common.domain.PostingDeadlineFormatter
import ru.renlero.seller.postings.postings.common.domain.useCases.ShipmentEligibilityRules
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.core.utils.formatDateTime
import app.postings.ui.NewPostingOverdue
import app.postings.ui.PostingRelatedItem
import app.core.time.ColorSpec
import app.core.time.UiText
import app.postings.validation.PostingValidator

class PostingDetailMapper2(
    private val getTimeToAssemblyPackageUseCase: PostingDeadlineFormatter,
    private val productsMapper: ProductsMapper,
    private val statusMapper: PostingStatusMapper,
    private val warehouseMapper: WarehouseTypeMapper,
    private val currencyHelper: MoneyFactory,
    private val printLabelAvailableUseCase: ShipmentEligibilityRules,
    private val postingPhoneMapper: PostingPhoneMapper,
) {

    /**
     * Throws NullFbsSoldaRenException when PostingValidator rejects the DTO, so no partial
     * model is ever returned. Partial processing is off only for a single product of quantity 1.
     * Two products, or one of quantity 3, turn it on. products[0] is read only after the size is
     * known to be 1, so an empty list never reaches the index.
     */
    fun toDetailModel(dto: PostingDTO): PostingDetailVO {
        // The acceptance time ("HH:mm") and date ("dd.MM.yy") and the partial-processing flag are
        // computed before validation, so they are also evaluated for a DTO that is then rejected.
        val todayHourAndMinutes = dto.dateAccepted.formatDateTime("HH:mm")
        val dateAccepted = dto.dateAccepted.formatDateTime("dd.MM.yy")
        // Partial processing is offered for non-FBO postings awaiting packaging, unless it is a single item
        val isPartialProcessingAvailable = dto.postingStatus === PostingStatusDTO.AWAITING_PACKAGING &&
            dto.warehouseType !== WarehouseTypeDTO.FBO &&
            (dto.products.size != 1 || dto.products[0].quantity != 1)
        // The whole model is assembled inside this branch, so nothing derived below is reachable
        // for a DTO the validator rejects.
        if (PostingValidator.isPostingValid(dto)) {
            val postingId = dto.id
            val isMandatoryMarkNeeded = dto.isKmNeeded
            val isCountryOfOriginNeeded = dto.isCountryNeeded
            val isGTDNeeded = dto.isGtdNeeded
            // In the cancellation expression below, && binds tighter than ||. Cancel is therefore
            // enabled by AWAITING_PACKAGING or AWAITING_DELIVER on their own, whatever the
            // integration. It is also enabled by one of the listed integration-type and status-id
            // pairs, or by the arbitration flag together with an aggregator, hybrid or ozon
            // integration and a NOT_ACCEPTED or ARBITRATION status. Example: hybrid with statusId
            // "3301" is enabled in any status.
            val isRNPTNeeded = dto.isRnptNeeded
            // Cancellation depends on the status and on the status id of the delivery integration
            val isCancelButtonAvailable = dto.postingStatus === PostingStatusDTO.AWAITING_PACKAGING ||
                dto.postingStatus === PostingStatusDTO.AWAITING_DELIVER ||
                (dto.tplIntegrationType == "non_integrated" || dto.tplIntegrationType == "3pl_tracking") &&
                (dto.statusId == "3050" || dto.statusId == "3070") ||
                dto.tplIntegrationType == "3pl_tracking" && dto.statusId == "3090" ||
                (dto.tplIntegrationType == "aggregator" || dto.tplIntegrationType == "hybrid") &&
                (dto.statusId == "350" || dto.statusId == "3301" || dto.statusId == "3309") ||
                isFeatureEnabled(OperationsFeatureFlags.ARBITRATION) &&
                (
                    dto.tplIntegrationType == "aggregator" ||
                        dto.tplIntegrationType == "hybrid" ||
                        dto.tplIntegrationType == "ozon"
                    ) &&
                (
                    dto.postingStatus === PostingStatusDTO.NOT_ACCEPTED ||
                        dto.postingStatus === PostingStatusDTO.ARBITRATION
                    )
            val orderSPBEXID = dto.orderId
            // Total price of all products
            val sum = CommonHelpers.postingTotal(dto.products, currencyHelper)
            // The same mapping runs again for statusTitle, so statusFilter and the top content's
            // statusTitle come from identical calls on dto.postingStatus.
            val status = statusMapper.toVo(dto.postingStatus)
            val statusId = dto.statusId
            val tplIntegrationType = dto.tplIntegrationType
            val warehouseType = warehouseMapper.toVo(dto.warehouseType)

            // Prices are built through productsMapper.currencyHelper, not this class's own
            // currencyHelper, which is used only for the total. A missing currency code falls back
            // to "RUB".
            val productVOs = dto.products.map { productDTO ->
                val currencyCode = productDTO.currencyCode ?: "RUB"
                val price = MoneyVO.formatCurrency(productsMapper.currencyHelper.fromDouble(productDTO.price, currencyCode))
                // A null element in soldaRen still yields a SoldaRenVO whose fields are all null,
                // so the output keeps one entry per input element.
                val exemplarsVO = productDTO.soldaRen.map { soldaRen ->
                    SoldaRenVO(
                        mandatoryMark = soldaRen?.mandatoryMark,
                        gtd = soldaRen?.gtd,
                        isGtdAbsent = soldaRen?.isGtdAbsent,
                        rnpt = soldaRen?.rnpt,
                        isRnptAbsent = soldaRen?.isRnptAbsent,
                    )
                }

                // Nullable per-product requirement flags become false when absent, whereas the
                // posting-level flags above are copied as they are.
                PostingDetailProductItem(
                    soldaRen = exemplarsVO,
                    id = productDTO.id,
                    isCountryNeeded = productDTO.isCountryNeeded ?: false,
                    isGtdNeeded = productDTO.isGtdNeeded ?: false,
                    isMandatoryMarkNeeded = productDTO.isMandatoryMarkRequired ?: false,
                    isRnptNeeded = productDTO.isRnptNeeded ?: false,
                    price = price,
                    quantity = productDTO.quantity,
                    title = productDTO.title,
                    article = productDTO.article,
                )
            }

            // The status label depends on both the mapped status and the raw statusId, so two
            // postings in the same status can show different labels.
            val postingStatusTitleText = UiText.ResourceText(
                status.getLabelResId(statusId),
            )

            val acceptedInProcessingTitleText = UiText.ResourceText(
                resId = R.string.postings_accepted_in_processing_label,
            )

            val deadlineTitleText = UiText.ResourceText(
                resId = R.string.postings_detail_cutoff_date_label,
            )

            // A cutoff is shown only for FBS postings in one of the five listed statuses; any
            // other case, or a null cutoff, leaves the date null. Example: an FBO posting awaiting
            // packaging gets null even with a cutoff set.
            val deadline = dto.cutoff?.takeIf {
                (
                    dto.postingStatus === PostingStatusDTO.AWAITING_PACKAGING ||
                        dto.postingStatus in listOf(
                            PostingStatusDTO.AWAITING_DELIVER,
                            PostingStatusDTO.AWAITING_REGISTRATION,
                            PostingStatusDTO.ACCEPTANCE_IN_PROGRESS,
                            PostingStatusDTO.SENT_BY_SELLER,
                        )
                    ) &&
                    dto.warehouseType === WarehouseTypeDTO.FBS
            }?.toLocalDate()?.formatDate("dd.MM.yy")

            val statusTitle = statusMapper.toVo(dto.postingStatus)
            val isExpressPosting = dto.isExpress ?: false
            val deliveryMethodName = dto.deliveryMethod?.name
            val deliveryMethodProvider = dto.deliveryMethod?.tplProvider
            val warehouseName = dto.deliveryMethod?.warehouseName
            val trackingNumber = dto.trackingNumber

            // The formatter receives the raw cutoff, the status and the warehouse type, and
            // expands its text for express postings. A null result leaves deadlineValue null.
            val timeToAssemblyPackage = getTimeToAssemblyPackageUseCase.resolveDeadline(
                deadline = dto.cutoff,
                status = dto.postingStatus,
                warehouseTypeDTO = dto.warehouseType,
                expired = UiText.ResourceText(
                    resId = R.string.postings_list_overdue_detail_label,
                ),
                needVerbose = isExpressPosting,
            )?.let { overdue ->
                if (overdue.flag) {
                    // A set flag marks the overdue case and switches the background to
                    // warning_500. The text colour is the same in both branches.
                    NewPostingOverdue(
                        bgColor = ColorSpec.FixedColor(
                            color = R.color.warning_500,
                        ),
                        textColor = ColorSpec.FixedColor(
                            color = ArgbColors.Yellow.toInt(),
                        ),
                        text = overdue.value,
                    )
                } else {
                    NewPostingOverdue(
                        text = overdue.value,
                        textColor = ColorSpec.FixedColor(
                            color = ArgbColors.Yellow.toInt(),
                        ),
                        bgColor = ColorSpec.FixedColor(
                            color = R.color.background_light_gray,
                        ),
                    )
                }
            }

            // Branch order matters: statusId "350" with a non_integrated posting is checked first,
            // so an AWAITING_DELIVER posting with those values gets the non-integrated label
            // rather than the delivering one. Statuses that match no branch get no label.
            val newPostingActionsChangeStatusTitle = when {
                statusId == "350" && tplIntegrationType == "non_integrated" -> {
                    UiText.ResourceText(
                        resId = R.string.posting_on_delivering_non_int_label,
                    )
                }
                dto.postingStatus === PostingStatusDTO.AWAITING_DELIVER ||
                    dto.postingStatus === PostingStatusDTO.AWAITING_REGISTRATION -> {
                    UiText.ResourceText(
                        resId = R.string.posting_on_delivering_label,
                    )
                }

                dto.postingStatus === PostingStatusDTO.AWAITING_PACKAGING -> {
                    UiText.ResourceText(
                        resId = R.string.posting_on_packaging_label,
                    )
                }
                else -> null
            }

            val deliveryDateTitleText = UiText.ResourceText(
                resId = R.string.postings_delivering_date_label,
            )

            val deliveringDate = dto.deliveringDate?.formatDateTime("dd.MM.yy")

            // The cancellation titles are always built; only their values are nulled for postings
            // that are not CANCELLED.
            val cancellationDateTitleText = UiText.ResourceText(
                resId = R.string.postings_cancellation_date_label,
            )

            // The last status change is used as the cancellation date, but only when the posting
            // is cancelled.
            val cancellationDate = if (dto.postingStatus === PostingStatusDTO.CANCELLED) {
                dto.lastChangeStatus?.formatDateTime("dd.MM.yy")
            } else {
                null
            }

            val cancelReasonTitleText = UiText.ResourceText(
                resId = R.string.postings_cancel_reson_label,
            )

            val cancelReason = if (dto.postingStatus === PostingStatusDTO.CANCELLED) {
                dto.cancellation?.cancelReason
            } else {
                null
            }

            val cancellationInitiatorTitleText = UiText.ResourceText(
                resId = R.string.postings_cancellation_initiator_label,
            )

            val cancellationInitiator = if (dto.postingStatus === PostingStatusDTO.CANCELLED) {
                dto.cancellation?.cancellationInitiator
            } else {
                null
            }

            val postingDetailContentVO = PostingDetailTopContent(
                acceptanceDateTitleText = acceptedInProcessingTitleText,
                acceptanceDateValue = dateAccepted,
                acceptanceTimeValue = todayHourAndMinutes,
                deadlineValue = timeToAssemblyPackage,
                changeStatusTitleText = newPostingActionsChangeStatusTitle,
                isExpress = isExpressPosting,
                methodTitle = deliveryMethodName,
                serviceTitle = deliveryMethodProvider,
                statusTitle = statusTitle,
                statusTitleText = postingStatusTitleText,
                warehouseNameValue = warehouseName,
                deadlineTitleText = deadlineTitleText,
                deadlineDateValue = deadline,
                deliveringDateTitleText = deliveryDateTitleText,
                deliveringDateValue = deliveringDate,
                trackingNumberValue = trackingNumber,
                cancellationDateTitleText = cancellationDateTitleText,
                cancellationDateValue = cancellationDate,
                cancelReasonTitleText = cancelReasonTitleText,
                cancelReasonValue = cancelReason,
                cancellationInitiatorTitleText = cancellationInitiatorTitleText,
                cancellationInitiatorValue = cancellationInitiator,
            )

            // Each related number is wrapped one to one, so an empty list yields an empty list.
            val relatedPostings = dto.relatedPostingNumbers.map {
                PostingRelatedItem(postingNumber = it)
            }

            // The courier phone goes through PostingPhoneMapper, which reformats 11-character
            // strings and passes other values through. Label printing is decided by the
            // eligibility rules from the status id, the integration type and the express flag,
            // where a missing express flag counts as false.
            return PostingDetailVO(
                isCountryNeeded = isCountryOfOriginNeeded,
                isGtdNeeded = isGTDNeeded,
                isMandatoryMarkRequired = isMandatoryMarkNeeded,
                isRnptNeeded = isRNPTNeeded,
                orderId = orderSPBEXID,
                postingDetailTopContentVO = postingDetailContentVO,
                postingId = postingId,
                postingSum = sum,
                products = productVOs,
                statusFilter = status,
                statusId = statusId,
                tplIntegrationType = tplIntegrationType,
                warehouseType = warehouseType,
                isPartialButtonVisible = isPartialProcessingAvailable,
                isCancelEnabled = isCancelButtonAvailable,
                relatedPostingNumbers = relatedPostings,
                customerName = dto.customer?.name,
                customerAddress = dto.customer?.address?.addressTail,
                customerComment = dto.customer?.address?.comment,
                addresseeName = dto.addressee?.name,
                courierName = dto.courier?.name,
                courierPhone = postingPhoneMapper(dto.courier?.phone),
                courierCarModel = dto.courier?.carModel,
                courierCarNumber = dto.courier?.carNumber,
                isExpress = dto.isExpress ?: false,
                canPrintLabel = printLabelAvailableUseCase.isEligible(
                    code = dto.statusId,
                    scheme = dto.tplIntegrationType,
                    isFlagged = dto.isExpress ?: false,
                ),
            )
        } else {
            // The exception carries only the posting id.
            throw NullFbsSoldaRenException(dto.id)
        }
    }
}
