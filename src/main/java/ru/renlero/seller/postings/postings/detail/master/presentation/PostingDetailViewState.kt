/*
 * Holds the immutable state of the posting detail screen and the transitions the view model
 * applies to it. Each helper returns a modified copy and never mutates the receiver. The bottom
 * button is never stored on its own; it is always derived from content through
 * createBottomButtonState. withSideEffect calls refreshBottomButton, so showing a snackbar also
 * ends any refresh and rebuilds the button. EMPTY is the starting state, in Loading mode with the
 * phone reset.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import java.util.TreeMap

import app.core.time.UiText
import app.postings.ui.BottomButtonState
import app.postings.ui.ProductCountryInfo
import app.posting.detail.PostingDetailBanner
import app.posting.detail.PostingDetailVO
import app.util.ViewUtils
import ui.sideeffect.SideEffectVO

import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailBottomButtonAction
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailKebabType
import ru.renlero.seller_app.R

data class PostingDetailViewState(
    val mode: Mode = Mode.Loading,
    val content: PostingDetailVO? = null,
    val bottomButtonState: BottomButtonState? = null,
    val banners: List<PostingDetailBanner> = emptyList(),
    val isMandatoryMarkBannerShown: Boolean = false,
    val isCountryInfoBannerShown: Boolean = false,
    val isRefreshing: Boolean = false,
    val snackBar: SideEffectVO? = null,
    val isStatusChanging: Boolean = false,
    val isWaitingResponse: Boolean = false,
    val isNewHitchTrackingEnabled: Boolean = false,
    val customerPhoneState: CustomerPhoneState = CustomerPhoneState()
) {

    /**
     * Loading is the default, so a freshly built state shows the loader until content or an error
     * arrives.
     */
    enum class Mode {
        NoInternetError,
        Loading,
        Error,
        Content
    }

    /**
     * The arguments to copy are positional, so this depends on the parameter order of
     * CustomerPhoneState. It resets the mode to NotRequested, clears the number and restores the
     * show-phone label.
     */
    fun withInitialCustomerPhone(): PostingDetailViewState = copy(
        customerPhoneState = customerPhoneState.copy(
            CustomerPhoneState.CustomerPhoneMode.NotRequested,
            null,
            UiText.ResourceText(R.string.postings_show_phone_action_text)
        )
    )

    /**
     * Disables the button and kebab while a refresh is in flight. If no button exists,
     * bottomButtonState stays null.
     */
    fun withRefreshing(): PostingDetailViewState = copy(
        isRefreshing = true,
        isWaitingResponse = true,
        bottomButtonState = bottomButtonState?.copy(isButtonEnabled = false, isKebabEnabled = false)
    )

    /**
     * Recomputes the button from content, which re-enables controls disabled by withRefreshing.
     * With null content the button becomes null.
     */
    fun refreshBottomButton(): PostingDetailViewState = copy(
        isRefreshing = false,
        isWaitingResponse = false,
        bottomButtonState = content?.run { createBottomButtonState(this) }
    )

    fun withSideEffect(sideEffect: SideEffectVO): PostingDetailViewState = copy(
        isStatusChanging = false,
        snackBar = sideEffect,
    ).refreshBottomButton()

    fun withStatusChanging(): PostingDetailViewState = copy(
        isStatusChanging = true,
    )

    /**
     * Applies changed product selections to [newState]
     *
     * @param productsMap pairs where "key" - productId, "value" - changed ProductCountryInfo
     * @return new PostingDetailVO
     */
    fun applySelection(
        productsMap: TreeMap<String, ProductCountryInfo>,
        newState: PostingDetailVO
    ): PostingDetailVO {
        // Without current content there are no products to merge, so newState is returned
        // untouched.
        val content = this.content ?: return newState
        val items = content.products?.toMutableList() ?: return newState
        // The flags start false and only matched entries can set them. For example, a map holding
        // only product A with GTD needed gives isGtdNeeded true and isRnptNeeded false, even if
        // other products need RNPT.
        var newGtdNeeded = false
        var newRntpNeeded = false

        // Items come from the current content, not from newState's products. Ids with no matching
        // item are skipped, and only the first item with a given id is updated.
        productsMap.forEach { (id, info) ->
            items.indexOfFirst { item -> item.id == id }
                .takeIf { index -> index != -1 }
                ?.let { index ->
                    items[index] = items[index].copy(
                        isGtdNeeded = info.isGtdNeeded,
                        isRnptNeeded = info.isRnptNeeded,
                        manufactureCountry = info.country
                    )

                    if (info.isGtdNeeded) newGtdNeeded = true
                    if (info.isRnptNeeded) newRntpNeeded = true
                }
        }

        return newState.copy(
            isRnptNeeded = newRntpNeeded,
            isGtdNeeded = newGtdNeeded,
            products = items
        )
    }

    companion object {
        /**
         * Branches are checked from top to bottom and the first match wins. For example, an FBO
         * posting gets no button whatever its status.
         */
        fun createBottomButtonState(state: PostingDetailVO): BottomButtonState? = with(state) {
            // null means that no bottom button is shown
            val result = when {
                warehouseType == WarehouseTypeVO.FBO -> null

                // The status codes are compared as strings, and each of these three branches
                // applies only to non_integrated postings.
                statusId == "350" && tplIntegrationType == "non_integrated" ->
                    Pair(
                        PostingDetailBottomButtonAction.NON_INT_TO_DELIVERING,
                        UiText.ResourceText(R.string.posting_detail_bottom_button_to_delivering)
                    )

                statusId == "3050" && tplIntegrationType == "non_integrated" ->
                    Pair(
                        PostingDetailBottomButtonAction.NON_INT_TO_LAST_MILE,
                        UiText.ResourceText(R.string.posting_detail_bottom_button_to_courier)
                    )

                (statusId == "3070" || statusId == "3090") && tplIntegrationType == "non_integrated" ->
                    Pair(
                        PostingDetailBottomButtonAction.NON_INT_TO_DELIVERED,
                        UiText.ResourceText(R.string.posting_detail_bottom_button_to_conditionally_delivered)
                    )

                // When packaging needs no mandatory marking, GTD or RNPT, it can be assembled
                // straight away; otherwise the button leads to the additional-info step.
                statusFilter == PostingStatusVO.AWAITING_PACKAGING -> {
                    if (!isMandatoryMarkRequired && !isGtdNeeded && !isRnptNeeded) {
                        Pair(
                            PostingDetailBottomButtonAction.ASSEMBLE_FLAG_KM,
                            UiText.ResourceText(R.string.posting_detail_bottom_button_assemble_short)
                        )
                    } else {
                        Pair(
                            PostingDetailBottomButtonAction.TO_ADDITIONAL_INFO,
                            UiText.ResourceText(R.string.postings_bottom_sheet_next)
                        )
                    }
                }

                // This applies only when the arbitration flag is on and the integration type is
                // neither non_integrated nor 3pl_tracking.
                statusFilter in arrayOf(PostingStatusVO.ARBITRATION, PostingStatusVO.NOT_ACCEPTED) && ViewUtils.isFeatureEnabled(OperationsFeatureFlags.ARBITRATION) && tplIntegrationType !in arrayOf("non_integrated", "3pl_tracking") ->
                    Pair(
                        PostingDetailBottomButtonAction.ARBITRATION_TO_AWAITING_DELIVERY,
                        UiText.ResourceText(R.string.posting_detail_bottom_button_add_to_shipment)
                    )

                canPrintLabel ->
                    Pair(
                        PostingDetailBottomButtonAction.PRINT_LABEL,
                        UiText.ResourceText(R.string.posting_common_download_label_title)
                    )

                isCancelEnabled ->
                    Pair(
                        PostingDetailBottomButtonAction.CANCEL,
                        UiText.ResourceText(R.string.posting_detail_bottom_button_cancel)
                    )

                else -> null

            }

            if (result != null) {
                // Only the cancel button uses the secondary style.
                val isSecondary = result.first == PostingDetailBottomButtonAction.CANCEL
                // Printing a label stays enabled even on a locked posting. Any other action is
                // enabled when the posting is unlocked or the lock is overridden.
                val isViewEnabled = result.first == PostingDetailBottomButtonAction.PRINT_LABEL ||
                    !isLocked || isLockOverridden

                // The kebab offers arbitration only for NOT_ACCEPTED postings with the flag on,
                // and the cancel button has no kebab.
                val kebabViewState = when (result.first) {
                    PostingDetailBottomButtonAction.PRINT_LABEL -> PostingDetailKebabType.CANCEL_ONLY
                    PostingDetailBottomButtonAction.CANCEL -> PostingDetailKebabType.NO_KEBAB
                    else ->
                        if (ViewUtils.isFeatureEnabled(OperationsFeatureFlags.ARBITRATION)
                            && statusFilter == PostingStatusVO.NOT_ACCEPTED) {
                            PostingDetailKebabType.CANCEL_ARBITRATION
                        } else {
                            PostingDetailKebabType.CANCEL_ONLY
                        }
                }

                // Print-label and arbitration buttons always show the kebab, while the remaining
                // actions show it only when cancelling is allowed.
                val isKebabVisible = when (result.first) {
                    PostingDetailBottomButtonAction.PRINT_LABEL,
                    PostingDetailBottomButtonAction.ARBITRATION_TO_AWAITING_DELIVERY -> true
                    PostingDetailBottomButtonAction.CANCEL -> false
                    else -> isCancelEnabled
                }

                // The kebab is always enabled when the button is built; withRefreshing is what
                // turns it off during a refresh.
                BottomButtonState(
                    title = result.second,
                    isSecondary = isSecondary,
                    clickType = result.first,
                    kebabType = kebabViewState,
                    isButtonEnabled = isViewEnabled,
                    isKebabVisible = isKebabVisible,
                    isKebabEnabled = true
                )
            } else {
                null
            }
        }

        /**
         * Built once in the companion, so every use shares the same initial instance.
         */
        val EMPTY = PostingDetailViewState().withInitialCustomerPhone()
    }
}
