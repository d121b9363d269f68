/*
 * Copies each value collected from stateFlow into the holder's attrsViewState and suspends while
 * collecting.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

internal class EmitStateChangesBlock(private val viewModel: AttrsViewModel) {

    suspend operator fun invoke() {
        val view = viewModel.viewStateHolder
        viewModel.stateFlow.collect { state -> view.attrsViewState = state }
    }
}
