/*
 * Loads one page of the seller's supplies list and turns it into view objects for the list screen.
 * execute converts the screen's state filter into request states, asks the data source's api for
 * the page, and maps each returned parent order to a list item with a badge, article and unit
 * counts, shipment date and warehouse. articlesUnitsText and shipmentDateText build those two
 * texts from UiText pieces. The use case keeps no state between calls, so paging depends only on
 * the arguments the caller passes.
 */
package ru.renlero.seller.supplies.list.master.domain.useCases

import supplies2.SupplyStateMapperHolder
import supplies2.SupplyStateMapper
import supplies.SuppliesDataSource
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyTimeSlotDTO
import ru.renlero.seller.supplies.list.master.data.model.request.SuppliesListRequest
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesItemVO
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesPage
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesStateVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDateTime
import app.core.time.UiText

/**
 * Needs a data source that exposes api and a mapper holder; execute uses both on every page load.
 */
class GetSuppliesListUseCase(
    private val repository: SuppliesDataSource,
    private val supplyStateMapper: SupplyStateMapper,
    private val supplyItemMapper: SupplyStateMapperHolder,
) {
    /**
     * Fetches one page: lastParentOrderId and pageNumber pick the page, and states limits which
     * supplies come back. It returns items in response order with the server's hasNext and total
     * count; any exception from the api call propagates out of execute.
     */
    suspend fun execute(
        lastParentOrderId: String?,
        pageNumber: Int,
        states: List<SuppliesStateVO>
    ): SuppliesPage {
        val mappedStates = states.map {
            // Each view state maps to the DTO state of the same name. Because the when's value is
            // used, it must cover every SuppliesStateVO value, so adding a value to
            // SuppliesStateVO will not compile until a branch is added here.
            when (it) {
                SuppliesStateVO.DRAFT -> SuppliesStateDTO.DRAFT
                SuppliesStateVO.SUPPLY_VARIANTS_ARRANGING -> SuppliesStateDTO.SUPPLY_VARIANTS_ARRANGING
                SuppliesStateVO.SUPPLY_VARIANT_CONFIRMATION -> SuppliesStateDTO.SUPPLY_VARIANT_CONFIRMATION
                SuppliesStateVO.TIMESLOT_BOOKING -> SuppliesStateDTO.TIMESLOT_BOOKING
                SuppliesStateVO.DATA_FILLING -> SuppliesStateDTO.DATA_FILLING
                SuppliesStateVO.READY_TO_SUPPLY -> SuppliesStateDTO.READY_TO_SUPPLY
                SuppliesStateVO.ACCEPTED_AT_SUPPLY_WAREHOUSE -> SuppliesStateDTO.ACCEPTED_AT_SUPPLY_WAREHOUSE
                SuppliesStateVO.IN_TRANSIT -> SuppliesStateDTO.IN_TRANSIT
                SuppliesStateVO.ACCEPTANCE_AT_STORAGE_WAREHOUSE -> SuppliesStateDTO.ACCEPTANCE_AT_STORAGE_WAREHOUSE
                SuppliesStateVO.REPORTS_CONFIRMATION_AWAITING -> SuppliesStateDTO.REPORTS_CONFIRMATION_AWAITING
                SuppliesStateVO.REPORT_REJECTED -> SuppliesStateDTO.REPORT_REJECTED
                SuppliesStateVO.COMPLETED -> SuppliesStateDTO.COMPLETED
                SuppliesStateVO.REJECTED_AT_SUPPLY_WAREHOUSE -> SuppliesStateDTO.REJECTED_AT_SUPPLY_WAREHOUSE
                SuppliesStateVO.CANCELLED -> SuppliesStateDTO.CANCELLED
                SuppliesStateVO.OVERDUE -> SuppliesStateDTO.OVERDUE
                SuppliesStateVO.HAS_NO_SUPPLY_VARIANTS_NEW -> SuppliesStateDTO.HAS_NO_SUPPLY_VARIANTS_NEW
                SuppliesStateVO.HAS_NO_SUPPLY_VARIANTS_ARCHIVE -> SuppliesStateDTO.HAS_NO_SUPPLY_VARIANTS_ARCHIVE
            }
        }
        // Page size is fixed at 20. A null lastParentOrderId becomes an empty lastId through
        // orEmpty, and an empty states list is passed on as it is.
        val request = SuppliesListRequest(
            lastId = lastParentOrderId.orEmpty(),
            pageNumber = pageNumber,
            pageSize = 20,
            states = mappedStates
        )
        val response = repository.api.getSuppliesList(request)
        // Each parent order yields exactly one item, in the same order. Its DTO state is mapped
        // back to a view state only to pick the badge, and the warehouse name is shown as plain
        // text rather than as a resource.
        val parentItems = response.parentOrders.map { parentOrder ->
            SuppliesItemVO(
                supplyId = parentOrder.parentOrderId,
                statusBadge = supplyItemMapper.supplyStateMapper.toSuppliesStateVO(parentOrder.state).getBadge(),
                supplyNumber = parentOrder.parentOrderNumber,
                creationDate = parentOrder.creationDate,
                articlesUnits = articlesUnitsText(parentOrder.totalItemCount, parentOrder.totalQuantity),
                // A null timeslot leaves shipmentDate null.
                shipmentDate = parentOrder.timeslot?.let(::shipmentDateText),
                shipmentPoint = UiText.PlainText(parentOrder.supplyWarehouse.name)
            )
        }
        // hasNext and totalParentOrdersCount are copied from the response rather than computed
        // from items, so a page with no items can still report more pages.
        return SuppliesPage(
            hasNext = response.hasNext,
            totalParentOrdersCount = response.totalParentOrdersCount,
            items = parentItems
        )
    }
}

/** "N articles, M units", with plural forms picked by each count (the supplies list and a supply's detail). */
internal fun articlesUnitsText(totalItemCount: Int, totalQuantity: Int): UiText =
    UiText.CompositeText(
        listOf(
            UiText.PluralText(
                R.plurals.supplies_item_articles_plural,
                totalItemCount,
                totalItemCount
            ), UiText.PlainText(", "),
            UiText.PluralText(
                R.plurals.supplies_item_unit_plural,
                totalQuantity,
                totalQuantity
            ),
        )
    )

/** A supply's timeslot as the supplies list and a supply's detail show it. */
internal fun shipmentDateText(timeslot: SupplyTimeSlotDTO): UiText =
    if (timeslot.fromLocal.toLocalDate().isEqual(timeslot.toLocal.toLocalDate())) {
        // Start and end fall on the same day, so the date appears once, for
        // example "dd.MM.yyyy, 10:00 – 12:00".
        UiText.CompositeText(
            listOf(
                UiText.PlainText(timeslot.fromLocal.formatDateTime("dd.MM.yyyy")),
                UiText.PlainText(", "),
                UiText.PlainText(timeslot.fromLocal.formatDateTime("HH:mm")),
                UiText.PlainText(" – "),
                UiText.PlainText(timeslot.toLocal.formatDateTime("HH:mm")),
            )
        )
    } else {
        // Start and end fall on different days, so each side carries its own date and time. For
        // example, a slot from 23:00 to 01:00 the next day shows both dates.
        UiText.CompositeText(
            listOf(
                UiText.PlainText(timeslot.fromLocal.formatDateTime("dd.MM.yyyy")),
                UiText.PlainText(", "),
                UiText.PlainText(timeslot.fromLocal.formatDateTime("HH:mm")),
                UiText.PlainText(" – "),
                UiText.PlainText(timeslot.toLocal.formatDateTime("dd.MM.yyyy")),
                UiText.PlainText(", "),
                UiText.PlainText(timeslot.toLocal.formatDateTime("HH:mm")),
            )
        )
    }
