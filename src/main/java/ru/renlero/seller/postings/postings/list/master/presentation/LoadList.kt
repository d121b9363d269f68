/*
 * Loads one page of postings for the posting list and turns the result into view state. Filters
 * come from in-memory storage and the view state, and the page is requested with the pagination
 * cursor and page index. The function may then log an analytics event and works out a multi-select
 * mode from the cached postings. Last, it writes either an empty-state mode or the appended
 * content. The multi-select type is set before the empty check, so it applies to both outcomes.
 */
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
    // Holds zero or one warehouse id. It is empty when no primary filter is stored, so the request
    // below gets an empty warehouse id.
    val warehouseIds = listOfNotNull(postingInMemoryStorage.primaryFilter?.id)
    val statusList = getSelectedStatusListUseCase.resolveStatuses()
    // The delivery-method id is read from the stored dateRange's id. When it is null,
    // deliveryMethodIds is sent as an empty list.
    val deliveryMethodId = postingInMemoryStorage.dateRange?.id
    // On later pages the cursor is the last item id kept by the paginator; when it is null,
    // orEmpty() is used. If the view state has no periodFilter, the period falls back to
    // getSelectedPeriodUseCase.
    val list = getNewPostingsUseCase.execute(
        cursor = viewState.paginationState.lastItemId.orEmpty(),
        page = viewState.paginationState.pageIndex,
        warehouseType = getWarehouseType(),
        query = viewState.search,
        statuses = statusList,
        dateRange = viewState.periodFilter ?: getSelectedPeriodUseCase.getPeriod(),
        warehouseId = warehouseIds.firstOrNull().orEmpty(),
        deliveryMethodIds = listOfNotNull(deliveryMethodId)
    )
    // The event name is the selected status filter's enum name. No event is logged when the filter
    // is ALL. The params list the names of the resolved statuses, not just the selected filter.
    val filterButton = getFilterNameForAnalyticsUseCase.postingInMemoryStorage.statusFilter.takeIf { it != PostingStatusVO.ALL }?.name
    if (filterButton != null) {
        Analytics.instance.logEvent(
            AnalyticsEvent.ActionEvent.ActionSuccess(
                name = filterButton,
                customParams = CustomParams.FilterPosting(
                    names = statusList.map { it.name },
                )
            )
        )
    }
    // Multi-select is judged from the cached postings, not from the page just fetched.
    val postingCache = massSelectAvailableUseCase.postingCache
    val isMultiSelectEnabled =
        (postingCache.statusFilter == PostingStatusVO.ARBITRATION) && isFeatureEnabled(
            OperationsFeatureFlags.MASS_EFFECT
        )
    val isFilteredStatus = postingCache.statusFilter == PostingStatusVO.AWAITING_DELIVER ||
            postingCache.statusFilter == PostingStatusVO.AWAITING_REGISTRATION
    // ARBITRATION is checked first. It needs the ARBITRATION filter, the mass-effect flag, and at
    // least one cached posting in ARBITRATION or NOT_ACCEPTED. PRINT_LABEL is chosen only if that
    // fails, the filter is AWAITING_DELIVER or AWAITING_REGISTRATION, and some cached posting
    // passes isEligible. A null isExpress counts as false.
    val multiSelectType =
        if (isMultiSelectEnabled &&
            postingCache.postingsByNumber.values.any { postingDTO ->
                postingDTO.postingStatus == PostingStatusDTO.ARBITRATION || postingDTO.postingStatus == PostingStatusDTO.NOT_ACCEPTED
            }
        ) {
            PostingListViewState.MultiSelectType.ARBITRATION
        } else if (isFilteredStatus &&
            postingCache.postingsByNumber.values.any { posting ->
                massSelectAvailableUseCase.printLabelAvailableUseCase.isEligible(
                    posting.statusId,
                    posting.tplIntegrationType,
                    posting.isExpress ?: false
                )
            }) {
            PostingListViewState.MultiSelectType.PRINT_LABEL
        } else {
            PostingListViewState.MultiSelectType.NONE
        }
    setViewState { it.copy(
        multiSelectType = multiSelectType
    ) }
    if (list.items.isEmpty()) {
        val hasAvailableActs = hasAvailableActsUseCase.isActsLtAvailable()
        // Acts availability is fetched before the state update. The pagination state is marked as
        // having loaded its first page even though no items came back.
        setViewState { state -> state.copy(
            isAvailableActsVisible = hasAvailableActs,
            isRefreshing = false,
            mode = when {
                // The order of these checks decides which empty screen is shown. For example, a
                // search text together with a status filter gives EmptyWithSearch, because search
                // is checked first.
                state.search.isNotBlank() -> PostingListViewState.Mode.EmptyWithSearch
                statusList.isNotEmpty() -> PostingListViewState.Mode.EmptyWithStatus
                !deliveryMethodId.isNullOrEmpty() -> PostingListViewState.Mode.EmptyWithDeliveryMethod
                warehouseIds.isNotEmpty() -> PostingListViewState.Mode.EmptyWithWarehouse
                else -> PostingListViewState.Mode.EmptyWithDeliverySchema
            },
            paginationState = state.paginationState.markFirstPageLoaded(),
            previousMode = state.mode
        ) }
    } else {
        // Teaser indexes are built only while the "mandatory_mark_teaser" preference is false.
        // They are positions within this page's items. For example, [FBS visible, FBO, FBS
        // visible] gives [0, 2].
        val postingsWithMandatoryMark =
            if (!getTeaserAnimationIndexListUseCase.settingsRepository.preferencesStore
                    .getBoolean("mandatory_mark_teaser", false)
            ) {
                list.items.mapIndexedNotNull { index, orderItem ->
                    if (orderItem.warehouseType == WarehouseTypeVO.FBS &&
                        orderItem.mark == MandatoryMarkIconType.VISIBLE
                    ) {
                        index
                    } else {
                        null
                    }
                }
            } else {
                emptyList()
            }

        // Only this branch clears isError. hasMore and the returned cursor go to the paginator, so
        // the next call resumes from that cursor.
        setViewState { state -> state.copy(
            isAvailableActsVisible = hasAvailableActsUseCase.isActsLtAvailable(),
            isRefreshing = false,
            isError = false,
            mode = PostingListViewState.Mode.Content,
            paginationState = paginator.appendItems(
                state.paginationState,
                newItems = list.items,
                hasNextPage = list.hasMore,
                lastItemId = list.cursor,
                teaserAnimationIndexes = postingsWithMandatoryMark
            ),
            previousMode = state.mode
        ) }
    }
}
