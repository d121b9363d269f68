/*
 * Matches a dialog item by id only, so items that differ in other fields still count as equal.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsItemsDialogVO

internal class AttrsItemsDialogViewStateSelectedValueLambda(
    private val target: AttrsItemsDialogVO,
) : (AttrsItemsDialogVO) -> Boolean {

    override fun invoke(vo: AttrsItemsDialogVO): Boolean = vo.id == target.id
}
