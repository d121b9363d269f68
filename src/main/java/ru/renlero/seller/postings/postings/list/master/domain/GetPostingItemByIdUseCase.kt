/*
 * Loads one posting by its number for the given warehouse type and maps it into the UI model used
 * by the list.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import postings.item.PostingItem
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingUiModelMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO

class GetPostingItemByIdUseCase(
    private val postingsRepository: PostingsRepository,
    private val warehouseMapper: WarehouseTypeMapper,
    private val postingMapper: PostingUiModelMapper,
) {
    suspend fun execute(postingId: String, warehouseVO: WarehouseTypeVO): PostingItem {
        // The repository takes the DTO form of the warehouse type, so the VO is converted first;
        // the fetched posting then goes straight through the UI mapper with no caching.
        val warehouse = warehouseMapper.toDto(warehouseVO)
        return postingMapper.toUiModel(
            postingsRepository.getPostingById(postingNumber = postingId, warehouseType = warehouse)
        )
    }
}
