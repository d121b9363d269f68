/*
 * Forwards a named signal to the main event bus.
 */
package ru.renlero.seller_app.core

internal suspend fun SingleViewModel.postSignal(signalName: String) {
    mainEventBus.emitSignal(signalName)
}
