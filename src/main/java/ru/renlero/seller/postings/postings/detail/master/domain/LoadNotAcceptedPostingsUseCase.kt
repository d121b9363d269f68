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
        // The range is computed for FBS with a null first argument and no statuses, and
        // it matches the FBS warehouse type in the request below.
        val (startDate, endDate) = getStartEndDateUseCase.calculateDateRange(
            null,
            warehouseType = WarehouseTypeVO.FBS,
            statusList = listOf()
        )

        val statuses =  listOf(PostingStatusDTO.NOT_ACCEPTED)

        // The query is empty, with no warehouse or delivery method filter, so only the status and the date
        // range narrow the list.
        val postingsResponse = postingsRepository.getPostingList(
            cursor = null,
            search = "",
            statuses = statuses,
            dateFrom = startDate,
            dateTo = endDate,
            warehouseIds = listOf(),
            deliveryMethodId = null,
            warehouseType = WarehouseTypeDTO.FBS,
        )

        // The storage is only touched after the request succeeds, so a thrown error leaves the
        // previous postings in place.
        arbitrationInMemoryStorage.replacePostings(postings = postingsResponse.postings)
    }
}
