/*
 * Loads one page of postings through PostingsRepository for the given search, statuses, warehouse,
 * delivery method and cursor, with dates from PostingDateRangeCalculator. The raw postings are
 * cached by id in PostingInMemoryStorage and mapped to list items. A date section header is
 * attached wherever the date changes. Page 1 clears the cache and the remembered last date. Later
 * pages start from the selectedDate left by the previous call, so pages must be loaded in order.
 * The returned page carries the next cursor.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import analytics.Analytics
import delivery.DateRange
import java.time.LocalDate
import java.util.concurrent.CancellationException
import postings.item.PostingItem
import postings.item.PostingPage
import ru.renlero.seller.postings.core.util.EmptyProductListException
import ru.renlero.seller.postings.core.util.NullFbsSoldaRenException
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingStatusMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingUiModelMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.currency.api.util.CurrencyNotFoundException

class GetPostingsUseCase(
    private val postingsRepository: PostingsRepository,
    private val statusMapper: PostingStatusMapper,
    private val postingMapper: PostingUiModelMapper,
    private val getStartEndDateUseCase: PostingDateRangeCalculator,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val warehouseMapper: WarehouseTypeMapper,
) {
    /**
     * @param query "запрос"
     * @param cursor "курсор"
     * @param page "страница"
     * @param warehouseType "тип склада"
     * @param warehouseId "id склада"
     * @param statuses "статусы"
     * @param dateRange "диапазон дат"
     * @param deliveryMethodIds "идентификаторы методов доставки"
     */
    suspend fun execute(
        query: String,
        page: Int,
        warehouseType: WarehouseTypeVO,
        warehouseId: String,
        statuses: List<PostingStatusVO>,
        dateRange: DateRange,
        deliveryMethodIds: List<String>,
        cursor: String
    ): PostingPage {
        val (startDate, endDate) = getStartEndDateUseCase.calculateDateRange(dateRange, warehouseType, statuses)

        // mapNotNull drops any status the mapper cannot turn into a DTO, so the request may carry
        // fewer statuses than were passed.
        val statusesDto = statuses.mapNotNull(statusMapper::toDto)
        val warehouseTypeDto = warehouseMapper.toDto(warehouseType)

        // An empty warehouseId becomes an empty warehouseIds list, and only the first entry of
        // deliveryMethodIds is sent.
        val webPostingInfoList = postingsRepository.getPostingList(
            cursor = cursor,
            search = query,
            statuses = statusesDto,
            dateFrom = startDate,
            dateTo = endDate,
            warehouseIds = listOfNotNull(warehouseId.ifEmpty { null }),
            deliveryMethodId = deliveryMethodIds.firstOrNull(),
            warehouseType = warehouseTypeDto
        )

        val postingListWebDtoList = webPostingInfoList.postings

        // Resetting selectedDate makes the first item of a fresh list compare against nothing
        // rather than against the end of an earlier list.
        if (page == 1) {
            postingInMemoryStorage.selectedDate = null
            postingInMemoryStorage.postingsByNumber.clear()
        }

        // Entries are keyed by id, so a posting that appears again overwrites its earlier entry
        // instead of adding a duplicate.
        postingListWebDtoList.forEach {
            postingInMemoryStorage.postingsByNumber[it.id] = it
        }

        val list = mutableListOf<PostingItem>()
        postingListWebDtoList.forEachIndexed { index, item ->
            var date: LocalDate?
            var previousItemDate: LocalDate?
            if (statuses.firstOrNull()?.isAwaitingOrArbitration() == true &&
                warehouseType == WarehouseTypeVO.FBS
            ) {
                date = item.cutoff?.toLocalDate()
                previousItemDate = postingListWebDtoList.getOrNull(index - 1)?.cutoff?.toLocalDate()
            } else {
                date = item.dateAccepted.toLocalDate()
                previousItemDate = postingListWebDtoList.getOrNull(index - 1)?.dateAccepted?.toLocalDate()
            }
            // The first item of a page has no previous item, so it falls back to selectedDate.
            // That field holds the date of the last item of the previous page, because it is
            // overwritten for every item.
            val abovePosting = previousItemDate ?: postingInMemoryStorage.selectedDate
            postingInMemoryStorage.selectedDate = date

            // A section header is shown when the date differs from the one above
            val sectionDate = if (((page == 1 && index == 0) ||
                    (date != null && (abovePosting == null || !date.isEqual(abovePosting)))) && date != null
            ) {
                date.formatDate("d MMMM")
            } else {
                null
            }
            // The mapper may return null, and such postings are left out. CancellationException is
            // rethrown first so that the broad Throwable catch does not swallow coroutine
            // cancellation.
            try {
                postingMapper.toUiModel(item, sectionDate)?.let {
                    list.add(it)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // The three listed exception types are logged and only that posting is skipped;
                // any other failure aborts the whole page.
                when (e) {
                    is CurrencyNotFoundException,
                    is EmptyProductListException,
                    is NullFbsSoldaRenException -> {
                        Analytics.instance.logError(message = null, throwable = e)
                    }
                    else -> throw e
                }
            }
        }

        // hasMore becomes false once the server returns an empty cursor.
        return PostingPage(
            items = list,
            cursor = webPostingInfoList.cursor,
            hasMore = webPostingInfoList.cursor.isNotEmpty()
        )
    }
}
