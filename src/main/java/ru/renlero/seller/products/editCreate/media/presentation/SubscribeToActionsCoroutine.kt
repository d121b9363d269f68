/*
 * Registers the view model's onAction as the handler for media actions on its event bus.
 */
package ru.renlero.seller.products.editCreate.media.presentation

internal class SubscribeToActionsCoroutine(
    private val viewModel: MediaViewModel,
) {
    suspend fun run() {
        viewModel.eventBus.subscribeMediaAction(action = viewModel::onAction)
    }
}
