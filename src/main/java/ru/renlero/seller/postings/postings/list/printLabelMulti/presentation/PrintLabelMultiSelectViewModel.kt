/*
 * Drives the multi-select screen for downloading labels of several postings, built on
 * PostingMultiSelectViewModel with the second button preset to the download-label title and two
 * true flags. onInitialize first prunes the shared postings cache to entries that
 * ShipmentEligibilityRules accepts, and getPostingStatuses reports only two awaiting statuses.
 * onFilterClicked locks the buttons and hands the selected posting keys to LabelCreateFlow on an
 * IO coroutine, with LabelPrintExceptionHandler as its error handler. The label use cases, router
 * and PDF use case are internal, so LabelCreateFlow, which receives this view model, can reach
 * them.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import print.CacheHolder
import print.PrintLabelDeps
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.ShipmentEligibilityRules
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectState
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectViewModel
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.core.time.UiText

class PrintLabelMultiSelectViewModel(
    internal val appRouter: ExternalRouter,
    private val checkIsPrintLabelEnabledUseCase: CacheHolder,
    private val filterPostingPrintLabelUseCase: PrintLabelDeps,
    internal val labelCreateUseCase: LabelCreateUseCase,
    internal val labelStatusUseCase: LabelStatusUseCase,
    internal val labelGetUseCase: LabelGetUseCase,
    internal val reCallUseCase: ReCallUseCase,
    internal val downloadAndSavePdfUseCase: DownloadAndSavePdfUseCase,
) : PostingMultiSelectViewModel(
    secondButton = PostingMultiSelectState.Button(
        UiText.ResourceText(R.string.posting_common_download_label_title),
        true,
        true
    )
) {

    override val screenName: String = "posting_print_label_multi"

    /**
     * Удаляет из списка отправления, не прошедшие проверку ShipmentEligibilityRules
     */
    override fun onInitialize() {
        // filterValues builds a new map, and a null isExpress counts as false, so such a posting
        // is judged only on status and scheme.
        with(filterPostingPrintLabelUseCase.cache) {
            val postingsList = postings.filterValues { postingDTO ->
                ShipmentEligibilityRules.isEligible(
                    code = postingDTO.statusId,
                    scheme = postingDTO.tplIntegrationType,
                    isFlagged = postingDTO.isExpress ?: false
                )
            }
            // Clearing the cache cannot lose the filtered entries, because postingsList is a
            // separate map. Refilling in place keeps the existing map object rather than replacing
            // it.
            postings.clear()
            postings.putAll(postingsList)
        }
    }

    override fun onRetry() {
    }

    /**
     * Built once per instance, so getPostingStatuses returns the same list on every call.
     */
    private val availableStatuses = arrayOf(PostingStatusVO.AWAITING_DELIVER, PostingStatusVO.AWAITING_REGISTRATION).toList()

    override fun getPostingStatuses(): List<PostingStatusVO> {
        return availableStatuses
    }

    override fun hasPreviousPage(): Boolean {
        return false
    }

    /**
     * Returns true only when no selected posting awaits delivery or registration, so an empty
     * selection also gives true. One AWAITING_DELIVER posting among three selected makes it false.
     */
    override fun hasNextPage(): Boolean {
        return checkIsPrintLabelEnabledUseCase.cache.selectedPostings.values.none { postingDTO ->
            postingDTO.postingStatus == PostingStatusDTO.AWAITING_DELIVER ||
                    postingDTO.postingStatus == PostingStatusDTO.AWAITING_REGISTRATION
        }
    }

    override fun onFilterClicked() {
        AppUtils.logButtonClick(Analytics.instance, "posting_list_package_label_get")

        // Both buttons show as disabled and the waiting flag is raised before the job starts. A
        // button that is null stays null through ?.copy.
        val state = viewState
        setViewState(
            state.copy(
                firstButton = state.firstButton?.copy(isEnabled = false),
                secondButton = state.secondButton?.copy(isEnabled = false),
                isWaitingResponse = true
            )
        )

        // toList copies the keys before launching, so later changes to the selection do not change
        // the ids the job uses.
        val taskIds = postingMultiSelectInMemoryStorage.selectedPostings.keys.toList()
        launchIoCoroutineWithContext(
            errorHandler = LabelPrintExceptionHandler(screenName, this)
        ) {
            // The flow gets this view model and the ids, then is invoked with the coroutine scope.
            // Errors go to the handler created with screenName.
            LabelCreateFlow(this@PrintLabelMultiSelectViewModel, taskIds)(this)
        }
    }
}
