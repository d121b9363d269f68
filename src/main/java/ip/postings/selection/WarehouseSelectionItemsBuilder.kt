/*
 * Builds warehouse filter rows headed by an "all warehouses" row, which is selected when no
 * primary warehouse filter is stored. With withAll, the list puts the stored secondary and
 * tertiary warehouses first, fills from the first three given warehouses, keeps distinct rows, and
 * stops at three. Without withAll, every warehouse follows the head row.
 * MapWarehouseToSelectionItemUseCase maps each row, and a row is selected when it equals the
 * primary filter.
 */
package ip.postings.selection

import delivery.SelectionItem
import delivery.WarehouseVO
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller_app.R
import app.core.time.UiText

class WarehouseSelectionItemsBuilder(
    private val mapWarehouseToSelectionItemUseCase: MapWarehouseToSelectionItemUseCase,
    private val postingsInMemoryStorage: PostingInMemoryStorage
) {

    private fun allWarehousesItem(isSelected: Boolean) = SelectionItem(
        title = UiText.ResourceText(R.string.postings_status_filter_any_dialog),
        isSelected = isSelected,
        id = "all_warehouses_id",
    )

    fun buildWarehouseItems(
        warehouses: List<WarehouseVO>,
        withAll: Boolean
    ): List<SelectionItem> {

        return if (warehouses.isEmpty()) {
            // With no warehouses, the head row is returned selected even if a primary filter is
            // stored.
            listOf(allWarehousesItem(true))
        } else {
            val selectedWarehouse = postingsInMemoryStorage.primaryFilter
            val secondaryWarehouse = postingsInMemoryStorage.secondaryFilter
            val tertiaryWarehouse = postingsInMemoryStorage.tertiaryFilter

            if (withAll) {
                val items = mutableListOf<SelectionItem>().apply {
                    add(allWarehousesItem(selectedWarehouse == null))
                    secondaryWarehouse?.let {
                        add(
                            mapWarehouseToSelectionItemUseCase.mapWarehouse(
                                it,
                                selectedWarehouse == it
                            )
                        )
                    }
                    tertiaryWarehouse?.let {
                        add(
                            mapWarehouseToSelectionItemUseCase.mapWarehouse(
                                it,
                                selectedWarehouse == it
                            )
                        )
                    }
                    // Fills only when fewer than three rows exist; for example, the head plus a
                    // secondary row is 2, so up to three warehouses are appended and later
                    // trimmed.
                    if (this.size < 3) {
                        addAll(warehouses.take(3).map {
                            mapWarehouseToSelectionItemUseCase.mapWarehouse(
                                it,
                                selectedWarehouse == it
                            )
                        })
                    }
                }
                // distinct drops rows that are equal, and take(3) caps the list; in the example
                // above, this keeps the head, the secondary, and the first distinct new row.
                items.distinct().take(3)
            } else {
                val items = mutableListOf<SelectionItem>().apply {
                    add(allWarehousesItem(selectedWarehouse == null))
                    addAll(warehouses.map {
                        mapWarehouseToSelectionItemUseCase.mapWarehouse(
                            it,
                            selectedWarehouse == it
                        )
                    })
                }
                items
            }
        }
    }
}
