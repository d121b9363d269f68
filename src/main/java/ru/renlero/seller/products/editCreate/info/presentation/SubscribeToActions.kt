/*
 * Registers onAction as the handler for info actions on the event bus.
 */
package ru.renlero.seller.products.editCreate.info.presentation

internal suspend fun InfoViewModel.subscribeToActions() {
    eventBus.subscribeInfoAction(::onAction)
}
