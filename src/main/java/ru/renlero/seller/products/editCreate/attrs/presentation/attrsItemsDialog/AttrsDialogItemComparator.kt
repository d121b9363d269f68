/*
 * Sorts dialog items by whether their id is in the owner view state's selectedItemsIds, reading
 * that set at each comparison.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogItemVO

// Orders selected items before unselected ones.
class AttrsDialogItemComparator(
    private val owner: AttrsItemsDialogViewState
) : Comparator<AttrsDialogItemVO> {

    override fun compare(lhs: AttrsDialogItemVO, rhs: AttrsDialogItemVO): Int {
        // Negated so a selected item maps to false, which compareValues ranks below true; two
        // selected or two unselected items tie at 0.
        val b = !owner.selectedItemsIds.contains(lhs.id)
        return compareValues(b, !owner.selectedItemsIds.contains(rhs.id))
    }
}
