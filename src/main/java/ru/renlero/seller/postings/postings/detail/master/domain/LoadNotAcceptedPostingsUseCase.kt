package ru.renlero.seller.postings.postings.detail.master.domain

import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.list.master.domain.PostingDateRangeCalculator

/**
 * Сценарий использования загрузки непринятых отправлений на экране арбитража
 *
 * @property arbitrationInMemoryStorage хранилище отправлений на экране арбитража
 * @property getStartEndDateUseCase высчитывает промежуток загрузки отправлений
 * @property postingsRepository репозиторий отправлений
 */
class LoadNotAcceptedPostingsUseCase(
    private val arbitrationInMemoryStorage: PostingsCache,
    private val getStartEndDateUseCase: PostingDateRangeCalculator,
    private val postingsRepository: PostingsRepository,
) {

    /**
     * Запускает сценарий загрузки непринятых отправлений на экране арбитража
     */
    suspend fun execute() {
        // The range is computed for FBS with a null first argument and no allowed operations, and
        // it matches the FBS warehouse type in the request below.
        val (startDate, endDate) = getStartEndDateUseCase.calculateDateRange(
            null,
            warehouseTypeVO = WarehouseTypeVO.FBS,
            allowedOperations = listOf()
        )

        val statuses =  listOf(PostingStatusDTO.NOT_ACCEPTED)

        // The query is empty, with no type filters and no sorting, so only the status and the date
        // range narrow the list.
        val postingsResponse = postingsRepository.getPostingList(
            searchingQuery = "",
            statuses = statuses,
            createdAtFrom = startDate,
            createdAtTo = endDate,
            typeFilters = listOf(),
            sorting = null,
            warehouseType = WarehouseTypeDTO.FBS,
        )

        // The storage is only touched after the request succeeds, so a thrown error leaves the
        // previous postings in place.
        arbitrationInMemoryStorage.replacePostings(postings = postingsResponse.postings)
    }
}
