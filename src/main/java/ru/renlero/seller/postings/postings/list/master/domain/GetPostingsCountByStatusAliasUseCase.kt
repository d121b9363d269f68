/*
 * Fetches posting counts per status alias for one warehouse type and processed-at range, then
 * stores them, plus an extra total entry, in the shared in-memory storage.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import java.time.LocalDate
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.dto.CountsByStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.request.CountByStatusAliasRequest
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO

class GetPostingsCountByStatusAliasUseCase(
    private val postingsRepository: PostingsRepository,
    private val postingInMemoryStorage: PostingInMemoryStorage,
) {
    suspend fun execute(warehouseType: WarehouseTypeVO, dateFrom: LocalDate, dateTo: LocalDate) {
        val request = CountByStatusAliasRequest(
            deliverySchema = postingsRepository.warehouseMapper.toDto(warehouseType),
            processedAtFrom = dateFrom,
            processedAtTo = dateTo,
        )
        val result = postingsRepository.api.getPostingsCountByAlias(request)
        val mutableList = result.countByStatus.toMutableList()
        // Appends an "all" entry whose count is the sum of all returned entries. For example,
        // counts 3 and 4 add an "all" of 7, and an empty response still yields "all" with 0.
        mutableList.add(CountsByStatusDTO(count = mutableList.sumOf { it.count }, postingStatusAlias = "all"))
        postingInMemoryStorage.countsByStatus = mutableList
    }
}
