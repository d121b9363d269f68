/*
 * Collects stateFlow and hands each emitted state to viewStateHolder through StateFlowCollector.
 */
package ru.renlero.seller.products.editCreate.media.presentation

internal suspend fun MediaViewModel.emitStateChanges() {
    stateFlow.collect(StateFlowCollector(viewStateHolder))
}
