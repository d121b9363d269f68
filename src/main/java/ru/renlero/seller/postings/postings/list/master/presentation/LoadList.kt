package ru.renlero.seller.postings.postings.list.master.presentation

import analytics.Analytics
import featureflags.isFeatureEnabled
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.presentation.model.MandatoryMarkIconType
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsUseCase
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams

/**
 * Main data-load routine — loads a page of postings for the current
 * filter set. Reads [PostingListViewState.search],
 * [PostingListViewState.periodFilter], [warehouseType] and the primary
 * warehouse filter, fetches matching postings via [GetPostingsUseCase],
 * and updates the list in state.
 *
 * - Logs an analytics filter event when a filter button name is configured
 * - Resolves multi-select availability (mass-effect feature flag +
 *   ARBITRATION / AWAITING_DELIVER / AWAITING_REGISTRATION status → MultiSelectType)
 * - On empty result: maps the active filter combination to the right
 *   [PostingListViewState.Mode] (EmptyWithSearch / Status / DeliveryMethod / Warehouse / DeliverySchema)
 * - On non-empty result: appends items to the pagination state, decides
 *   mandatory-mark teaser positions for FBS postings, fetches the available-acts flag
 */
internal suspend fun PostingListViewModel.loadList() {
    // Only the primary warehouse filter is sent; with none selected the list is empty, which also
    // rules out the Warehouse empty mode below.
    val warehouseIds = listOfNotNull(warehouseFilterStore.primaryFilter?.id)
    val statusList = getSelectedStatusListUseCase()
    val deliveryMethodId = deliveryMethodFilterStore.state.selectedMethod?.id
    val list = getPostingsUseCase.execute(
        lastPostingId = viewState.paginationState.lastItemId.orEmpty(),
        pageIndex = viewState.paginationState.pageIndex,
        warehouseType = warehouseType,
        searchString = viewState.search,
        statuses = statusList,
        filterPeriod = viewState.periodFilter,
        warehouseIds = warehouseIds,
        deliveryMethodId = deliveryMethodId
    )
    val filterButton = analyticsSettings.config.filterButton
    // The filter event is logged only when a filter button is configured, and carries the selected
    // status names.
    if (filterButton != null) {
        Analytics.logEvent(
            AnalyticsEvent.ActionEvent.ActionSuccess(
                button = filterButton,
                data = CustomParams.FilterPosting(
                    statusFilters = statusList.map { it.name },
                )
            )
        )
    }
    val postingCache = massSelectAvailableUseCase.postingCache
    // Arbitration multi-select needs both the cached current status ARBITRATION and the
    // MASS_EFFECT flag.
    val isMultiSelectEnabled =
        (postingCache.currentStatus == PostingStatusVO.ARBITRATION) && isFeatureEnabled(
            OperationsFeatureFlags.MASS_EFFECT
        )
    val isFilteredStatus = postingCache.currentStatus == PostingStatusVO.AWAITING_DELIVER ||
            postingCache.currentStatus == PostingStatusVO.AWAITING_REGISTRATION
    // ARBITRATION wins over PRINT_LABEL when both could apply. Both checks scan the cached
    // postings, not the page just fetched, and a null isMultiBox counts as single-box.
    val multiSelectType =
        if (isMultiSelectEnabled &&
            postingCache.getPostings().values.any { postingDTO ->
                postingDTO.status == PostingStatusDTO.ARBITRATION || postingDTO.status == PostingStatusDTO.NOT_ACCEPTED
            }
        ) {
            PostingListViewState.MultiSelectType.ARBITRATION
        } else if (isFilteredStatus &&
            postingCache.getPostings().values.any { posting ->
                massSelectAvailableUseCase.eligibilityRules.isEligible(
                    posting.deliverySchema,
                    posting.substatus,
                    posting.isMultiBox ?: false
                )
            }) {
            PostingListViewState.MultiSelectType.PRINT_LABEL
        } else {
            PostingListViewState.MultiSelectType.NONE
        }
    // Set before the empty/non-empty split so both outcomes carry the same multi-select type.
    viewState = viewState.copy(
        multiSelectType = multiSelectType
    )
    if (list.postings.isEmpty()) {
        val hasAvailableActs = hasAvailableActsUseCase()
        viewState = viewState.copy(
            isAvailableActs = hasAvailableActs,
            isLoading = false,
            mode = when {
                // Branch order sets priority: search, then status, then delivery method, then
                // warehouse; DeliverySchema is the fallback. A blank search or empty method id
                // counts as unset.
                viewState.search.isNotBlank() -> PostingListViewState.Mode.EmptyWithSearch
                statusList.isNotEmpty() -> PostingListViewState.Mode.EmptyWithStatus
                !deliveryMethodId.isNullOrEmpty() -> PostingListViewState.Mode.EmptyWithDeliveryMethod
                warehouseIds.isNotEmpty() -> PostingListViewState.Mode.EmptyWithWarehouse
                else -> PostingListViewState.Mode.EmptyWithDeliverySchema
            },
            paginationState = paginator.markFirstPageLoaded(paginationState = viewState.paginationState),
            previousMode = viewState.mode
        )
    } else {
        // Teaser positions are computed only while the "mandatory_mark_teaser" preference is false
        // or missing; once it is true, no positions are passed.
        val postingsWithMandatoryMark =
            if (!mandatoryMarkInteractor.settingsRepository.localStorage.preferences
                    .getBoolean("mandatory_mark_teaser", false)
            ) {
                // Indices are positions within this page only. For example, a page of [FBS
                // visible, FBO, FBS visible] gives [0, 2].
                list.postings.mapIndexedNotNull { index, orderItem ->
                    if (orderItem.warehouseType == WarehouseTypeVO.FBS &&
                        !orderItem.turboOrCrossBorder &&
                        !orderItem.crossBorder &&
                        orderItem.mandatoryMarkIconType == MandatoryMarkIconType.VISIBLE
                    ) {
                        index
                    } else {
                        null
                    }
                }
            } else {
                emptyList()
            }

        // previousMode keeps the mode from before this load, and error is cleared only on this
        // content path.
        viewState = viewState.copy(
            isAvailableActs = hasAvailableActsUseCase(),
            isLoading = false,
            error = null,
            mode = PostingListViewState.Mode.Content,
            paginationState = paginator.appendItems(
                viewState.paginationState,
                items = list.postings,
                hasMore = list.hasMore,
                newCursor = list.cursor,
                mandatoryMarkPostings = postingsWithMandatoryMark
            ),
            previousMode = viewState.mode
        )
    }
}
