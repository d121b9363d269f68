/*
 * Marks attribute fields with server validation messages. The details of every error are flattened
 * and keyed by name, then written into each field whose attrId matches, in a single view-state
 * update.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrsSequence
import app.productcreate.CreateProductErrorDetailVO
import app.productcreate.CreateProductErrorVO
import app.core.time.UiText

internal class AddErrorsBlock(
    private val errors: List<CreateProductErrorVO>,
    private val viewModel: AttrsViewModel
) {
    suspend operator fun invoke() {
        val desiredAttrs: MutableList<CreateProductErrorDetailVO> = ArrayList<CreateProductErrorDetailVO>()
        for (error in errors) {
            desiredAttrs.addAll(error.details)
        }
        // Keys are detail names that are matched against field attrId. A name seen twice keeps the
        // later message: details [a:"x", a:"y"] leave a -> "y".
        val cachedErrorsByAttrId: MutableMap<String, UiText?> = LinkedHashMap(maxOf(desiredAttrs.size, 16))
        val it: Iterator<CreateProductErrorDetailVO> = desiredAttrs.iterator()
        while (it.hasNext()) {
            val desiredAttr: CreateProductErrorDetailVO = it.next()
            cachedErrorsByAttrId.put(desiredAttr.name, UiText.PlainText(desiredAttr.message))
        }
        val old = viewModel.viewState
        viewModel.setViewState(
            old.copy(
                complexes = viewModel.viewState
                    .complexes?.map { group -> group.copy(sequences = group.sequences.map { sequence ->
                    AttrsSequence(sequence.fields.map { field ->
                        if (cachedErrorsByAttrId.keys.contains(field.attrId)) {
                            // Only matching fields are replaced. Unmatched fields keep their
                            // current error, so older messages are not cleared here.
                            return@map field.copy(error = cachedErrorsByAttrId[field.attrId])
                        }
                        field
                    })
                }) }
            )
        )
    }
}
