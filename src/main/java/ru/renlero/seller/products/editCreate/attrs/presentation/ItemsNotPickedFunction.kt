/*
 * Takes unselected dropdown attributes and clears the view model's lastErrorAttrId and
 * lastErrorGroupIndex. It then calls applyAttrErrors with the sequence number and id,
 * synchronously in the caller.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import ru.renlero.seller.products.editCreate.attrs.presentation.model.UnselectedDropDownAttrs

internal class ItemsNotPickedFunction(private val viewModel: AttrsViewModel) : (UnselectedDropDownAttrs) -> Unit {

    override fun invoke(unselectedDropDownAttrs: UnselectedDropDownAttrs) {
        val id: String = unselectedDropDownAttrs.id
        viewModel.lastErrorAttrId = null
        viewModel.lastErrorGroupIndex = null
        viewModel.applyAttrErrors(unselectedDropDownAttrs.sequenceNum, id)
    }
}
