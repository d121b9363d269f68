/*
 * A pick-list sub item that also carries the id of its warehouse.
 */
package ru.renlero.seller_app.postings.presentation.pick_warehouse

import ru.renlero.seller_app.common.presentation.dialog.PickSubItem

class SubItem(id: String, name: String, select: Boolean) : PickSubItem(
    name = name,
    isSelected = select
) {
    val warehouseId = id
}
