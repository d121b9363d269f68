/*
 * Builds the supply details screen data from the data source's api. `execute` fetches one supply
 * and turns it into a header, a tab list chosen by the supply's state, and info rows, one for each
 * field the response carries. `products` fetches the supply's items page by page into a flat list
 * and is independent of `execute`. The view model calls `execute` and then `products` with the
 * same parent order id. Between calls the class holds nothing but the data source and the state
 * mapper.
 */
package ru.renlero.seller.supplies.detail.domain.usecase

import details.ParentOrderInfo
import details.SupplyDetailsVO
import java.time.LocalDate
import supplies2.SupplyStateMapperHolder
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyWarehouseDTO
import ru.renlero.seller.supplies.detail.data.request.SupplyProductListRequest
import ru.renlero.seller.supplies.detail.data.response.SupplyDetailResponse
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailItemVO
import ru.renlero.seller.supplies.detail.presentation.model.SupplyInfoItemVO
import ru.renlero.seller.supplies.detail.presentation.model.SupplyProductVO
import ru.renlero.seller.supplies.list.master.domain.useCases.articlesUnitsText
import ru.renlero.seller.supplies.list.master.domain.useCases.shipmentDateText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDate
import supplies.SuppliesDataSource
import app.core.time.UiText

class GetSupplyDetailsUseCase(
    private val repository: SuppliesDataSource,
    private val mapper: SupplyStateMapperHolder,
) {

    suspend fun execute(supplyId: String): SupplyDetailsVO {
        val domainModel = repository.api.getSupplyDetails(supplyId)

        // The flag is true only for the exact source string "VirtualSourceCenter"; any other value
        // gives false.
        val isVirtualCenter = domainModel.source == "VirtualSourceCenter"
        val creationDateText = UiText.ArgumentsText(
            R.string.supplies_details_creation_date_from,
            listOf(domainModel.creationDate.formatDate("dd.MM.yyyy"))
        )

        val headerVO = ParentOrderInfo(
            parentOrderNumber = domainModel.parentOrderNumber,
            isVirtualCenter = isVirtualCenter,
            suppliesState = domainModel.state?.let { mapper.supplyStateMapper.toSuppliesStateVO(it) },
            creationDateText = creationDateText
        )

        // Completed and cancelled supplies get only the products tab. Any other state, null
        // included, gets the supply tab and then the products tab. The view model picks a tab by
        // the size of this list.
        val tabs = when (domainModel.state) {
            SuppliesStateDTO.COMPLETED,
            SuppliesStateDTO.CANCELLED -> listOf(SupplyDetailItemVO.PRODUCT)

            else -> listOf(SupplyDetailItemVO.SUPPLY, SupplyDetailItemVO.PRODUCT)
        }

        return SupplyDetailsVO(
            supplyDetailsHeaderVO = headerVO,
            category = tabs,
            supplyInfo = supplyInfo(domainModel)
        )
    }

    /**
     * Every item of the supply [parentOrderId], page after page (no filter) until the response has no next
     * page; items the response leaves null are skipped.
     */
    suspend fun products(parentOrderId: String): List<SupplyProductVO> {
        val products = mutableListOf<SupplyProductVO>()
        // The first request goes out with page 1 and an empty `lastId`. Each later request carries
        // both the next page number and the sku of the previous page's last item.
        var pageNumber = 1
        var lastId = ""
        do {
            val response = repository.api.getProductList(
                SupplyProductListRequest(
                    itemFilter = "",
                    lastId = lastId,
                    pageNumber = pageNumber,
                    pageSize = PRODUCTS_PAGE_SIZE,
                    supplierParentOrderId = parentOrderId
                )
            )
            // A null item list and null entries are dropped before mapping, so a page can yield
            // fewer than `PRODUCTS_PAGE_SIZE` products.
            val items = response.items.orEmpty().filterNotNull()
            products += items.map { item ->
                SupplyProductVO(
                    name = item.name.orEmpty(),
                    article = item.contractorItemCode.orEmpty(),
                    sku = item.sku.orEmpty(),
                    quantity = item.quantity.orEmpty()
                )
            }
            // If the last item has no sku, `lastId` goes back to empty, as on the first request.
            lastId = items.lastOrNull()?.sku.orEmpty()
            pageNumber++
        } while (response.hasNext && items.isNotEmpty())
        return products
    }

    // One row per field of the supply the response carries, in the order the supply goes: dates, warehouses,
    // timeslot, vehicle and totals. Fields the response leaves null get no row.
    private fun supplyInfo(supply: SupplyDetailResponse): List<SupplyInfoItemVO> = listOfNotNull(
        supply.preferredSupplyDateFrom?.let { from ->
            SupplyInfoItemVO(
                R.string.supplies_details_preferred_supply_date_label,
                UiText.PlainText(
                    listOfNotNull(from, supply.preferredSupplyDateTo).joinToString(" – ") { it.format() }
                )
            )
        },
        supply.timeLeftToSelectSupplyVariant?.let {
            SupplyInfoItemVO(R.string.supplies_details_time_left_to_select_supply_variant_label, UiText.PlainText(it.format()))
        },
        supply.timeLeftToPrepareSupply?.let {
            SupplyInfoItemVO(R.string.supplies_details_time_left_to_prepare_supply_label, UiText.PlainText(it.format()))
        },
        supply.sellerWarehouse?.let {
            SupplyInfoItemVO(R.string.supplies_details_seller_warehouse_label, it.toText())
        },
        supply.supplyWarehouse?.let {
            SupplyInfoItemVO(R.string.supplies_item_point_of_shipment_label, it.toText())
        },
        supply.timeSlot?.let {
            SupplyInfoItemVO(R.string.supplies_item_shipment_label, shipmentDateText(it))
        },
        supply.vehicleInfo?.let { vehicle ->
            SupplyInfoItemVO(
                R.string.supplies_details_vehicle_label,
                UiText.PlainText(
                    listOf(vehicle.vehicleModel, vehicle.vehicleNumber, vehicle.driverName, vehicle.driverPhone)
                        .filterNot { it.isNullOrBlank() }
                        .joinToString(", ")
                )
            )
        },
        SupplyInfoItemVO(
            R.string.supplies_item_products_label,
            articlesUnitsText(supply.totalItemCount, supply.totalQuantity)
        ),
    )

    /**
     * Uses the same day.month.year pattern as the creation date in the header.
     */
    private fun LocalDate.format(): String = formatDate("dd.MM.yyyy")

    // The warehouse's name, then its address when it has one.
    private fun SupplyWarehouseDTO.toText(): UiText =
        UiText.PlainText(listOf(name, address).filter { it.isNotBlank() }.joinToString(", "))

    private companion object {
        // Number of items asked for in each product list request.
        const val PRODUCTS_PAGE_SIZE = 20
    }
}
