/*
 * Specializes the shared multi-select view model for postings in arbitration or not-accepted
 * status. On initialization it prunes the shared selection storage down to those two statuses. The
 * first button copies the selected postings into PostingsCache and opens the arbitration screen.
 * onFilterClicked sends the selected ids to the awaiting-delivery use case; on success or partial
 * failure it sets the status filter, clears the selection and signals the posting list. The
 * previous and next page flags follow the button type resolved by PostingMassSelectResolver, and
 * failures in the coroutine reach ArbitrationExceptionHandler, which writes an error snackbar into
 * this view model.
 */
package ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation

import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToAwaitingDeliveryUseCase
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationResult
import ru.renlero.seller.postings.postings.arbitration.multiSelect.domain.MassSelectButtonType
import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectState
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.posting.screen.ArbitrationScreen
import app.posting.screen.PostingListScreen
import app.core.time.UiText
import app.posting.multiselect.PostingMassSelectResolver
import app.posting.multiselect.PostingMultiSelectStorageHolder

/**
 * Both buttons start enabled with fixed resource titles passed to the base class.
 */
class ArbitrationMultiSelectViewModel(
    private val arbitrationInMemoryStorage: PostingsCache,
    private val changeToAwaitingDeliveryUseCase: ChangeToAwaitingDeliveryUseCase,
    private val checkIsArbitrationEnabledUseCase: PostingMassSelectResolver,
    private val filterMultiSelectPostingsUseCase: PostingMultiSelectStorageHolder,
) : PostingMultiSelectViewModel(
    firstButton = PostingMultiSelectState.Button(
        text = UiText.ResourceText(R.string.posting_arbitration_button_title),
        isEnabled = true,
    ),
    secondButton = PostingMultiSelectState.Button(
        text = UiText.ResourceText(R.string.posting_detail_bottom_button_add_to_shipment),
        isEnabled = true,
    )
) {

    /**
     * Also passed as the log tag to ArbitrationExceptionHandler in onFilterClicked.
     */
    override val screenName: String = "arbitration_multi_select"

    /**
     * Returned as is by getPostingStatuses; these match the two DTO statuses that onInitialize
     * keeps.
     */
    private val availableStatuses = listOf(
        PostingStatusVO.ARBITRATION,
        PostingStatusVO.NOT_ACCEPTED,
    )

    /**
     * The status filter is set before the selection is cleared and the list is signalled, and
     * status becomes the signal key. Both callers pass ARBITRATION as selectedStatus and differ
     * only in that key.
     */
    private fun finishWithStatus(status: String, selectedStatus: PostingStatusVO) {
        postingInMemoryStorage.statusFilter = selectedStatus

        postingMultiSelectInMemoryStorage.clear()

        router.showAndSignal(
            screen = PostingListScreen,
            key = status,
        )
    }

    override fun onInitialize() {
        // Keep only postings whose status allows arbitration or delivery
        val storage = filterMultiSelectPostingsUseCase.postingMultiSelectInMemoryStorage
        // filter builds a separate map, so clearing the storage next does not lose the postings to
        // keep. A posting in any other status is dropped, and if none match, the storage ends up
        // empty.
        val filteredPostings = storage.postings.filter { (_, posting) ->
            posting.postingStatus == PostingStatusDTO.NOT_ACCEPTED || posting.postingStatus == PostingStatusDTO.ARBITRATION
        }
        // Clearing and refilling changes the existing map in place rather than replacing it, so
        // other holders of this storage see the filtered set.
        storage.postings.clear()
        storage.postings.putAll(filteredPostings)
    }

    override fun onRetry() {
    }

    override fun onFirstButtonClicked() {
        val selectedPostings = postingMultiSelectInMemoryStorage.selectedPostings
        // The cache is cleared first so postings from an earlier run do not stay next to the
        // current selection.
        arbitrationInMemoryStorage.postingsById.clear()
        arbitrationInMemoryStorage.postingsById.putAll(selectedPostings)
        router.navigateTo(
            ArbitrationScreen.createBuilder()
        )
    }

    override fun getPostingStatuses(): List<PostingStatusVO> {
        return availableStatuses
    }

    override fun hasPreviousPage(): Boolean {
        // The resolver is asked on every check, so the flag tracks its current answer. For
        // example, ARBITRATION_DELIVERY makes both this and hasNextPage true, while NONE makes
        // both false.
        val buttonType = checkIsArbitrationEnabledUseCase.resolveButtonType()
        return buttonType == MassSelectButtonType.ARBITRATION
            || buttonType == MassSelectButtonType.ARBITRATION_DELIVERY
    }

    override fun hasNextPage(): Boolean {
        val buttonType = checkIsArbitrationEnabledUseCase.resolveButtonType()
        return buttonType == MassSelectButtonType.DELIVERY
            || buttonType == MassSelectButtonType.ARBITRATION_DELIVERY
    }

    override fun onFilterClicked() {
        // toList copies the keys before launching, so later selection changes do not alter the ids
        // sent.
        val ids = postingMultiSelectInMemoryStorage.selectedPostings.keys.toList()
        launchIoCoroutineWithContext(errorHandler = ArbitrationExceptionHandler(screenName, this)) {
            // SUCCESS and SEVERAL_FAILS both finish with the ARBITRATION filter and differ only in
            // signal key. ALL_FAILS keeps the screen open with an unknown-error snackbar, and any
            // other result leaves the state unchanged.
            when (changeToAwaitingDeliveryUseCase.execute(ids)) {
                ArbitrationResult.SEVERAL_FAILS -> finishWithStatus("awaiting_delivery_several", PostingStatusVO.ARBITRATION)
                ArbitrationResult.SUCCESS -> finishWithStatus("awaiting_delivery_success", PostingStatusVO.ARBITRATION)
                ArbitrationResult.ALL_FAILS -> {
                    setViewState(
                        viewState.withSnackBar(PostingSideEffectFactory.createUnknownError())
                    )
                }

                else -> Unit
            }
        }
    }
}
