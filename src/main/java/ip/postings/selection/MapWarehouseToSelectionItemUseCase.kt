/*
 * Builds a warehouse selection row with one nested row per delivery method, taking selection state
 * and counts from the shared posting storage. MapMethodToSelectionItemUseCase makes each method
 * row.
 */
package ip.postings.selection

import delivery.SelectionItem
import delivery.WarehouseVO
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller_app.R
import app.core.time.UiText

class MapWarehouseToSelectionItemUseCase(
    private val mapMethodToSelectionItemUseCase: MapMethodToSelectionItemUseCase,
    private val postingInMemoryStorage: PostingInMemoryStorage
) {
    fun mapWarehouse(warehouse: WarehouseVO, isSelected: Boolean): SelectionItem {
        val subItems = warehouse.deliveryMethods.map { method ->
            val isMethodSelected = postingInMemoryStorage.selectedDate == method
            // A method with no stored count entry shows 0.
            val count =
                postingInMemoryStorage.countsByDeliveryMethod.find { it.deliveryMethodId == method.id }
                    ?.count ?: 0
            mapMethodToSelectionItemUseCase.mapMethod(
                method = method,
                isSelected = isMethodSelected,
                count = count.toInt()
            )
        }

        // Sums every count entry tagged with this warehouse id, so it can include methods missing
        // from deliveryMethods; if no entries match, the total is 0.
        val totalCount =
            postingInMemoryStorage.countsByDeliveryMethod.filter { it.warehouseId == warehouse.id }
                .sumOf { it.count }

        return SelectionItem(
            title = UiText.PlainText(warehouse.name),
            subtitle = if (warehouse.tplIntegrationType.lowercase() == "ozon") {
                UiText.ResourceText(R.string.postings_fbs)
            } else {
                UiText.ResourceText(R.string.postings_real_fbs)
            },
            isSelected = isSelected,
            subItems = subItems,
            count = totalCount.toInt(),
            id = warehouse.id,
        )
    }

}
