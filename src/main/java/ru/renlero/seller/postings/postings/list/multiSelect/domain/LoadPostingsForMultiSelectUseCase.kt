/*
 * Loads one page of FBS postings for multi-select mode. It takes a date range from the calculator
 * and the warehouse and delivery-method filters from in-memory storage, then queries the
 * repository with the caller's cursor and statuses. The raw DTOs it gets back are stored in the
 * shared multi-select cache by id, and the page returned holds UI models mapped from those same
 * DTOs plus the next cursor.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.domain


import postings.multiselect.state.PostingMultiSelectPage

import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingUiModelMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingStatusMapper
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageProvider
import ru.renlero.seller.postings.postings.list.master.domain.PostingDateRangeCalculator
import multiselectcache.PostingMultiSelectCache

class LoadPostingsForMultiSelectUseCase(
    private val getSelectedDeliveryMethodUseCase: PostingStorageProvider,
    private val getStartEndDateUseCase: PostingDateRangeCalculator,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val postingItemMapper: PostingUiModelMapper,
    private val postingStatusMapper: PostingStatusMapper,
    private val postingMultiSelectInMemoryStorage: PostingMultiSelectCache,
    private val postingsRepository: PostingsRepository
) {

    suspend fun execute(cursor: String, postingStatuses: List<PostingStatusVO>): PostingMultiSelectPage {
        // The range is computed with no explicit range and an empty status list, so only the FBS
        // warehouse type shapes it; the statuses passed in are not considered here.
        val (startDate, endDate) = getStartEndDateUseCase.calculateDateRange(
            dateRange = null,
            warehouseType = WarehouseTypeVO.FBS,
            statusList = emptyList(),
        )

        // listOfNotNull gives an empty list when no primary filter is set, otherwise a list with
        // that one id.
        val primaryFilterWarehouseIds = listOfNotNull(postingInMemoryStorage.primaryFilter?.id)
        // This is null when the provider's storage has no dateRange, and it is passed unchanged as
        // deliveryMethodId.
        val secondaryFilterIdWarehouseIds = getSelectedDeliveryMethodUseCase.postingInMemoryStorage.dateRange?.id
        // Statuses the mapper turns into null are dropped, so the request may carry fewer statuses
        // than the caller gave, or none.
        val mappedStatuses = postingStatuses.mapNotNull { postingStatusMapper.toDto(it) }

        val result = postingsRepository.getPostingList(
            cursor = cursor,
            statuses = mappedStatuses,
            dateFrom = startDate,
            dateTo = endDate,
            warehouseIds = primaryFilterWarehouseIds,
            deliveryMethodId = secondaryFilterIdWarehouseIds,
            warehouseType = WarehouseTypeDTO.FBS
        )

        // Nothing is cleared here, so entries from earlier pages stay, and a repeated id replaces
        // the older entry.
        result.postings.forEach {
            postingMultiSelectInMemoryStorage.postings[it.id] = it
        }

        // hasNext is false only when the returned cursor is empty.
        return PostingMultiSelectPage(
            items = result.postings.map {
                postingItemMapper.toUiModel(
                    postingDTO = it
                )
            },
            cursor = result.cursor,
            hasNext = result.cursor.isNotEmpty()
        )
    }
}
