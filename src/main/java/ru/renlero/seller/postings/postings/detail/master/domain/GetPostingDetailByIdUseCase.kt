/*
 * Fetches one posting by number for a warehouse type, records it in shared storage, and returns
 * its detail view object. The VO warehouse type is turned into its DTO form before the repository
 * call. The posting is stored in memory and set as the selected posting before it is mapped. Those
 * two updates therefore keep the posting even when toDetailModel throws.
 */
package ru.renlero.seller.postings.postings.detail.master.domain

import app.posting.detail.PostingDetailVO
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingDetailMapper2
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.list.master.domain.SelectedPostingUpdater

class GetPostingDetailByIdUseCase(
    private val postingsRepository: PostingsRepository,
    private val warehouseMapper: WarehouseTypeMapper,
    private val postingMapper: PostingDetailMapper2,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val cachePostingToSplitUseCase: SelectedPostingUpdater
) {

    suspend fun execute(
        postingNumber: String,
        warehouseType: WarehouseTypeVO,
    ): PostingDetailVO {
        val posting = postingsRepository.getPostingById(
            postingNumber = postingNumber,
            warehouseType = warehouseMapper.toDto(warehouseType)
        )

        // The entry is keyed by posting.id, so fetching the same posting again replaces the
        // earlier entry.
        postingInMemoryStorage.postingsByNumber[posting.id] = posting
        cachePostingToSplitUseCase.updateSelectedPosting(posting)
        // Mapping runs last, on the same posting object that was stored.
        return postingMapper.toDetailModel(posting)
    }
}
