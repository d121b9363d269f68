package ru.renlero.seller.postings.postings.list.master.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO

class StatusFilterResolver(
    private val postingsRepository: PostingsRepository,
    private val postingInMemoryStorage: PostingInMemoryStorage
) {
    /**
     * Maps the stored status filter to the statuses sent with the list request; an empty list
     * stands for all statuses.
     */
    fun resolveStatuses(): List<PostingStatusVO> {
        val warehouse = postingsRepository.getSelectedWarehouseType()
        val status = postingInMemoryStorage.statusFilter
        return when {
            status == PostingStatusVO.ALL -> {
                // Для фильтра 'Все' возвращаем пустой список
                emptyList()
            }
            // Checked before the merges below, so FBO always sends only the selected status, even
            // for arbitration or delivering.
            warehouse == WarehouseTypeVO.FBO -> {
                // Для FBO возвращаем список с выбранным статусом
                listOf(status)
            }
            // Outside FBO some tabs span several statuses that are sent together; the selected
            // status stays first because the list loader checks only the first entry.
            status == PostingStatusVO.ARBITRATION -> {
                // Для Спорные объединяем несколько статусов
                listOf(
                    PostingStatusVO.ARBITRATION,
                    PostingStatusVO.NOT_ACCEPTED,
                    PostingStatusVO.CLIENT_ARBITRATION
                )
            }
            status == PostingStatusVO.AWAITING_DELIVER -> {
                // Для Ожидает отгрузки объединяем с Оформление
                listOf(
                    PostingStatusVO.AWAITING_DELIVER,
                    PostingStatusVO.AWAITING_REGISTRATION
                )
            }
            status == PostingStatusVO.DELIVERING -> {
                // Для В доставке объединяем с Водитель на пункте
                listOf(
                    PostingStatusVO.DELIVERING,
                    PostingStatusVO.DRIVER_PICKUP
                )
            }
            else -> {
                // Для всех остальных статусов возвращаем один-единственный статус
                listOf(status)
            }
        }
    }
}
