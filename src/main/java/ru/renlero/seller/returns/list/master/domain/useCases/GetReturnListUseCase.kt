/*
 * Loads one page of returns from the repository and turns it into a ReturnPage for display. The
 * pagination values and delivery scheme are mapped to data-layer forms, and the response supplies
 * filters, items, a next-page flag and the next pagination values. Filters are refreshed into the
 * shared ReturnCache only for unrestricted requests, and the delivery scheme picks which cached
 * list they go to. The cache's date field carries the last item's date from one call to the next,
 * so consecutive pages place date headers as one continuous list.
 */
package ru.renlero.seller.returns.list.master.domain.useCases

import java.time.LocalDate
import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller.returns.common.data.ReturnRepository
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.list.master.data.model.dto.PaginationValuesDTO
import ru.renlero.seller.returns.list.master.domain.mappers.DeliverySchemeMapper
import ru.renlero.seller.returns.list.master.domain.mappers.ReturnDetailVOMapper
import ru.renlero.seller.returns.list.master.domain.mappers.ReturnItemMapper
import ru.renlero.seller.returns.list.master.domain.mappers.ReturnListVOMapper
import ru.renlero.seller.returns.list.master.presentation.model.PaginationValuesVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnPage
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.core.utils.isTodayDate
import app.core.time.UiText

class GetReturnListUseCase constructor(
    private val repository: ReturnRepository,
    private val mapper: ReturnItemMapper,
    private val returnsStorage: ReturnCache,
    private val paginationMapper: ReturnListVOMapper,
    private val filtersMapper: ReturnDetailVOMapper,
    private val deliverySchemeMapper: DeliverySchemeMapper,
) {

    suspend fun execute(
        paginationValues: PaginationValuesVO?,
        deliveryScheme: DeliverySchemeVO,
        cursor: String?,
        onlyToday: Int?,
    ): ReturnPage {
        // A null input stays null rather than becoming an empty DTO.
        val paginationValuesDTO = paginationValues?.let { PaginationValuesDTO(it.value, it.id) }
        val deliverySchemaDTO = deliverySchemeMapper.map(deliveryScheme)

        val response = repository.getReturnsList(
            paginationValuesDTO,
            deliverySchemaDTO,
            cursor,
            onlyToday
        )

        // Filters are rebuilt only when no onlyToday value is passed; otherwise the cached lists
        // keep their previous contents. Every rebuilt filter starts unselected.
        if (onlyToday == null) {
            response.filters?.map {
                ReturnFilterItemVO(
                    name = it.name,
                    selected = false,
                    id = it.id,
                    index = it.index,
                )
            }?.sortedWith(FilterComparator()).also {
                // RFBS filters go to displayedItems and every other scheme's go to items; a
                // response without filters sets the chosen list to empty.
                if (deliveryScheme == DeliverySchemeVO.RFBS) {
                    returnsStorage.displayedItems = it ?: emptyList()
                } else {
                    returnsStorage.items = it ?: emptyList()
                }
            }
        }

        // A missing flag counts as no further page.
        val hasNext = response.hasNext == true

        // An item gets a date header only when it opens the first page or its date differs from
        // the item before it. For the first item of a later page, the item before it is the date
        // stored by the previous call. Example: dates 3, 3, 2 on a first page give headers on the
        // first and third items.
        val items = response.items.mapIndexed { index, return_ ->
            val isStart = paginationValues?.id == null && index == 0
            val currentDate = return_.changeMoment.toLocalDate()
            val previousDate = response.items.getOrNull(index - 1)?.changeMoment?.toLocalDate()
            val lastKnownDate = previousDate ?: returnsStorage.date
            // Written for every item, so after the loop it holds the last item's date for the next
            // page.
            returnsStorage.date =  currentDate

            // Today and yesterday use string resources, and older dates are formatted as day and
            // month name.
            val text = if (currentDate.isTodayDate()) {
                UiText.ResourceText(ru.renlero.seller_app.R.string.returns_today)
            } else if (LocalDate.now().minusDays(1).isEqual(currentDate)) {
                UiText.ResourceText(ru.renlero.seller_app.R.string.returns_yesterday)
            } else {
                UiText.PlainText(currentDate.formatDate("d MMMM"))
            }
            mapper.map(return_, text.takeIf { isStart || !currentDate.isEqual(lastKnownDate) })
        }
        return ReturnPage(
            hasNext = hasNext,
            items = items,
            paginationValuesVO = response.paginationValues?.let { PaginationValuesVO(it.value, it.id) }
        )
    }

    /**
     * Orders filters by ascending index for the sort above.
     */
    class FilterComparator : Comparator<ReturnFilterItemVO> {
        override fun compare(o1: ReturnFilterItemVO, o2: ReturnFilterItemVO): Int {
            return compareValues(o1.index, o2.index)
        }
    }
}
