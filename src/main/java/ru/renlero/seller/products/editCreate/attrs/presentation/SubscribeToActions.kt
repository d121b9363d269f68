/*
 * Routes attribute actions from the event bus to this view model's onAction.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

internal suspend fun AttrsViewModel.subscribeToActions() {
    eventBus.subscribeAttrsAction(this::onAction)
}
