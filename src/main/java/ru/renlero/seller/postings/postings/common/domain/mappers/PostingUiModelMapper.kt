/*
 * Turns one posting DTO into the list-row PostingItem, and throws if the posting has no products
 * or fails validation. Warehouse and delivery-method names depend on filter counts read from the
 * shared storage. Status, warehouse type and deadline go through injected mappers and formatters,
 * and the deadline colors depend on whether it is overdue. For non-FBO postings, a priority chain
 * over status, integration type and exemplar flags picks one left-swipe action, whose label sets
 * the swipe width. The mapper keeps no state of its own, and only the storage it reads through
 * deliveryMethodMapper is shared.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers

import app.core.time.ColorSpec
import app.core.time.UiText
import app.money2.MoneyFactory
import app.postings.ui.SoldaRenIcon
import app.postings.ui.NewPostingOverdue
import app.postings.validation.PostingValidator
import app.util.ViewUtils
import postings.item.PostingItem
import postings.item.SwipeAttributes
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.postings.core.util.EmptyProductListException
import ru.renlero.seller.postings.core.util.NullFbsSoldaRenException
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import ru.renlero.seller.postings.postings.common.domain.PostingDeadlineFormatter
import ru.renlero.seller.postings.postings.common.domain.PostingTitleFormatter
import ru.renlero.seller.postings.postings.common.domain.PostingsDomainHolder
import ru.renlero.seller.postings.postings.common.domain.useCases.ShipmentEligibilityRules
import ru.renlero.seller.postings.postings.common.presentation.model.MandatoryMarkIconType
import ru.renlero.seller.postings.postings.list.master.presentation.model.PostingSwipeAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode
import ru.renlero.uikit.theme.OzonSemanticColors

/**
 * Each call reads the storage behind deliveryMethodMapper at that moment, so the same DTO can map
 * differently once the selected filters change.
 */
class PostingUiModelMapper(
    private val deliveryMethodMapper: DeliveryMethodMapper,
    private val getTimeToAssemblyPackageUseCase: PostingDeadlineFormatter,
    private val makePostingTitleUseCase: PostingTitleFormatter,
    private val selectMandatoryMarkIconTypeUseCase: PostingsDomainHolder,
    private val statusMapper: PostingStatusMapper,
    private val warehouseMapper: WarehouseTypeMapper,
    private val currencyHelper: MoneyFactory,
    private val printLabelAvailableUseCase: ShipmentEligibilityRules,
) {

    /**
     * True only for postings awaiting packaging that have at least one of the four need flags; it
     * drives both the TO_EXEMPLAR_INFO branch and the swipe icon.
     */
    private fun PostingDTO.isAwaitingPackagingWithFlags(): Boolean {
        val isAwaitingPackaging = this.postingStatus == PostingStatusDTO.AWAITING_PACKAGING
        val hasFlags = isKmNeeded || isGtdNeeded || isCountryNeeded || isRnptNeeded
        return hasFlags && isAwaitingPackaging
    }

    //ф-ция по преобразованию PostingDTO в список/UI модель
    fun toUiModel(postingDTO: PostingDTO, dateGroup: String? = null, isSelected: Boolean = false): PostingItem {

        val products = postingDTO.products

        val postingNumber = postingDTO.id
        // Both checks run before any mapping, so a posting with no products or one rejected by
        // PostingValidator never yields a row; callers must handle both exceptions, which carry
        // the posting id.
        if (products.isEmpty()) throw EmptyProductListException(postingNumber)

        if (!PostingValidator.isPostingValid(postingDTO)) {
            throw NullFbsSoldaRenException(postingNumber)
        }

        // A posting with no delivery method shows neither name.
        val (warehouse, deliveryMethod) = postingDTO.deliveryMethod?.let { method ->
            val postingStorage = deliveryMethodMapper.postingInMemoryStorage
            // True when the storage holds exactly one warehouse filter.
            val singleMethodFiltering = postingStorage.filters.size == 1
            // A null primary filter gives false, because a null size never equals 1.
            val singleAvailableMethod = postingStorage.primaryFilter
                ?.deliveryMethods
                ?.size == 1

            // Example: one warehouse filter and a countsByDeliveryMethod of size 1 give Pair(null,
            // null); one filter with two methods and two count entries give Pair(null,
            // methodName).
            val singleFilters = singleAvailableMethod || postingStorage.countsByDeliveryMethod.size == 1
            // Null or blank names become null, so the row hides them instead of showing empty
            // text.
            val methodName = method.name.takeIf { !it.isNullOrBlank() }
            val warehouseName = method.warehouseName.takeIf { !it.isNullOrBlank() }
            // with a single filter the warehouse name is hidden, with a single option both names are
            when {
                singleMethodFiltering && singleFilters -> Pair(null, null)
                singleMethodFiltering -> Pair(null, methodName)
                else -> Pair(warehouseName, methodName)
            }
        } ?: Pair(null, null)

        // A missing express flag counts as non-express, which also turns off verbose deadline
        // text.
        val isExpress: Boolean = postingDTO.isExpress ?: false

        val status = postingDTO.postingStatus
        val statusVo = statusMapper.toVo(status)

        val warehouseVo = warehouseMapper.toVo(postingDTO.warehouseType)

        val statusId = postingDTO.statusId
        val tplIntegrationType = postingDTO.tplIntegrationType

        // When isKmNeeded is set, the mark is green past packaging and yellow while awaiting
        // packaging; cancelled postings and postings without the flag get GONE.
        val showGreenMark = postingDTO.isKmNeeded && status != PostingStatusDTO.AWAITING_PACKAGING && status != PostingStatusDTO.CANCELLED

        val showYellowMark = postingDTO.isKmNeeded && status == PostingStatusDTO.AWAITING_PACKAGING && status != PostingStatusDTO.CANCELLED

        val mandatoryMarkIconType = when {
            showGreenMark -> MandatoryMarkIconType.VISIBLE_GREEN
            showYellowMark -> MandatoryMarkIconType.VISIBLE
            else -> MandatoryMarkIconType.GONE
        }

        val timeWarehouseType = postingDTO.warehouseType
        val timeStatus = postingDTO.postingStatus

        // Text the formatter uses for a deadline that has passed.
        val overdueText = UiText.ResourceText(R.string.postings_list_overdue_label)

        // May return null, in which case the row gets no deadline badge; otherwise it returns a
        // text and an overdue flag.
        val deadline = getTimeToAssemblyPackageUseCase.resolveDeadline(
            deadline = postingDTO.cutoff,
            status = timeStatus,
            warehouseTypeDTO = timeWarehouseType,
            expired = overdueText,
            needVerbose = isExpress,
        )

        // Overdue deadlines get the negative background and text colors, the rest get the primary
        // ones; the text is the same either way.
        val deadlineFlagged = deadline?.let { (text, isOverdue) ->
            if (isOverdue) NewPostingOverdue(
                bgColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
                textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimaryNegative),
                text = text,
            )
            else NewPostingOverdue(
                bgColor = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
                textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
                text = text,
            )
        }

        val totalPriceVo = kotlinx.coroutines.sync.CommonHelpers.postingTotal(products, currencyHelper)

        // products is non-empty here, so the first product's title, article and quantity are
        // always present for the title.
        val title = makePostingTitleUseCase.buildTitle(
            products.size,
            postingDTO.exemplarQuantity,
            products.firstOrNull()?.title ?: "",
            products.firstOrNull()?.article,
            products.firstOrNull()?.quantity,
        )

        // FBO postings get no swipe: empty labels, width 1 and disabled mode.
        val itemSwipeAttributes = when (postingDTO.warehouseType) {
            WarehouseTypeDTO.FBO -> SwipeAttributes(
                leftSwipeTextId = R.string.empty_string,
                rightSwipeTextId = R.string.empty_string,
                actionWidth = 1,
                swipeMode = SwipeableItemMode.DISABLED,
            )

            else -> {
                // Holds only when tplIntegrationType is exactly "non_integrated"; the three
                // statusId checks below all require it.
                val isOzonFullyIntegrated = tplIntegrationType == "non_integrated"

                // Example: exemplarQuantity 2 while awaiting packaging allows a split, while
                // quantity 1 does not.
                val isSplitAvailable = postingDTO.exemplarQuantity > 1 && status == PostingStatusDTO.AWAITING_PACKAGING

                val showSoldaRenSwipeAction = postingDTO.isAwaitingPackagingWithFlags()

                // Each of these flags needs both the listed statusId string and the integration
                // check above; for example, statusId "3090" with that check sets
                // isDeliveredIntegrated.
                val is350Ozon = statusId == "350" && isOzonFullyIntegrated

                val is3070ozon = statusId == "3050" && isOzonFullyIntegrated

                val isDeliveredIntegrated = (statusId == "3070" || statusId == "3090") && isOzonFullyIntegrated

                // The arbitration reversal needs the feature flag, one of three integration types,
                // and a not-accepted or arbitration status.
                val isFeatureEnabledArbitrationStatus = ViewUtils.isFeatureEnabled(OperationsFeatureFlags.ARBITRATION)
                val isOzonOrAggregatorOrHybride = tplIntegrationType == "aggregator"
                    || tplIntegrationType == "ozon"
                    || tplIntegrationType == "hybrid"
                val showRevertedSwipeButtonWithArbitrationStatus =
                    isFeatureEnabledArbitrationStatus
                        && isOzonOrAggregatorOrHybride
                        && (status == PostingStatusDTO.NOT_ACCEPTED || status == PostingStatusDTO.ARBITRATION)
                // Computed for every non-FBO posting, but only consulted when no earlier branch
                // matched and the posting is neither splittable nor awaiting packaging.
                val printLabelButtonVisible = printLabelAvailableUseCase.isEligible(statusId, tplIntegrationType, isExpress)

                // The first matching branch wins, so the order is the priority: arbitration
                // reversal, the three statusId moves, the country flag, then the assembly actions.
                // Example: a posting awaiting packaging with isCountryNeeded that matches nothing
                // earlier goes to TO_DETAIL rather than TO_SPLIT.
                val (actionButtonType, stringResId) = when {
                    showRevertedSwipeButtonWithArbitrationStatus -> {
                        PostingSwipeAction.TO_AWAITING_DELIVERY to R.string.postings_change_status_to_awaiting_delivery
                    }

                    is350Ozon -> {
                        PostingSwipeAction.TO_RFBS_DELIVERING to R.string.postings_change_status_to_3050_delivering
                    }

                    is3070ozon -> {
                        PostingSwipeAction.TO_RFBS_LAST_MILE to R.string.postings_change_status_to_3070_3090_last_mile
                    }

                    isDeliveredIntegrated -> {
                        PostingSwipeAction.TO_RFBS_DELIVERED to R.string.postings_change_status_to_3095_delivered
                    }

                    postingDTO.isCountryNeeded && status == PostingStatusDTO.AWAITING_PACKAGING -> {
                        PostingSwipeAction.TO_DETAIL to R.string.postings_exemplar_info_swipe_label
                    }

                    // Reached unless the posting awaits packaging with a need flag; split beats
                    // assemble, so label printing can only apply outside awaiting packaging.
                    showSoldaRenSwipeAction == false -> {
                        when {
                            isSplitAvailable -> {
                                PostingSwipeAction.TO_SPLIT to R.string.posting_assembly_dialog_button_label
                            }

                            status == PostingStatusDTO.AWAITING_PACKAGING -> {
                                PostingSwipeAction.TO_ASSEMBLE to R.string.posting_assembly_dialog_button_label
                            }

                            // When no action is left, the pair is a null action with an empty
                            // label, which later gives width 1 and disabled mode.
                            printLabelButtonVisible -> {
                                PostingSwipeAction.PRINT_LABEL to R.string.posting_common_download_label_title
                            }

                            else -> null to R.string.empty_string
                        }
                    }

                    else -> {
                        // Only postings awaiting packaging with a need flag but without the
                        // country flag land here.
                        PostingSwipeAction.TO_EXEMPLAR_INFO to R.string.postings_exemplar_info_swipe_label
                    }
                }

                // Width is keyed on the label resource, not the action: TO_SPLIT and TO_ASSEMBLE
                // share a label, so both get 83, and TO_DETAIL shares the exemplar-info label, so
                // it gets 120.
                val swipeOrder = when (stringResId) {
                    R.string.postings_exemplar_info_swipe_label,
                    R.string.postings_change_status_to_3050_delivering,
                    R.string.postings_change_status_to_3070_3090_last_mile,
                    R.string.postings_change_status_to_3095_delivered,
                    -> 120

                    R.string.posting_assembly_dialog_button_label -> 83

                    R.string.postings_change_status_to_awaiting_delivery -> 110

                    R.string.posting_common_download_label_title -> 115

                    else -> 1
                }

                // Only a non-null action enables the left swipe.
                val swipeMode = when {
                    actionButtonType != null -> SwipeableItemMode.LEFT
                    else -> SwipeableItemMode.DISABLED
                }

                // The icon uses the same check as TO_EXEMPLAR_INFO, so a TO_DETAIL row awaiting
                // packaging with the country flag also gets the link icon.
                val swipeIcon = if (postingDTO.isAwaitingPackagingWithFlags()) R.drawable.ic_m_pdp_link else R.drawable.ic_m_confirmed

                SwipeAttributes(
                    leftSwipeTextId = stringResId,
                    rightSwipeTextId = R.string.empty_string,
                    actionWidth = swipeOrder,
                    swipeMode = swipeMode,
                    leftSwipeAction = actionButtonType,
                    leftIconId = swipeIcon,
                )
            }
        }

        // The label resource is taken from the status value object using statusId.
        val statusLabel = UiText.ResourceText(statusMapper.toVo(status).getLabelResId(statusId))

        // soldaRenIcon is set for any exemplar flag unless the posting is cancelled.
        return PostingItem(
            warehouse = warehouse,
            dateGroup = dateGroup,
            number = postingNumber,
            isCountryNeeded = postingDTO.isCountryNeeded,
            isExpress = isExpress,
            isGtdNeeded = postingDTO.isGtdNeeded,
            isMandatoryMarkRequired = postingDTO.isKmNeeded,
            isRnptNeeded = postingDTO.isRnptNeeded,
            mark = mandatoryMarkIconType,
            postingStatus = statusVo,
            postingTitleVO = title,
            statusId = statusId,
            statusTitle = statusLabel,
            sum = totalPriceVo,
            swipeAttributes = itemSwipeAttributes,
            timeToAssembly = deadlineFlagged,
            tplIntegrationType = tplIntegrationType,
            warehouseType = warehouseVo,
            soldaRenIcon = if (
                (postingDTO.isCountryNeeded || postingDTO.isGtdNeeded || postingDTO.isRnptNeeded || postingDTO.isKmNeeded)
                && status != PostingStatusDTO.CANCELLED
            ) SoldaRenIcon() else null,
            isSelected = isSelected,
            deliveryMethod = deliveryMethod,
        )
    }

}
