package ru.renlero.seller.messenger

import ru.renlero.seller_app.core.EventBus

/**
 * Adds nothing to EventBus; a separate type for the messenger's signals (the app emits
 * "MESSENGER_INITIALIZED" once the chat SDK is set up again).
 */
class MessengerEventBus : EventBus()
