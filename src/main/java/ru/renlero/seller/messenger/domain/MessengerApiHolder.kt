package ru.renlero.seller.messenger.domain

import ru.renlero.seller.messenger.data.api.MessengerApi

/**
 * Wraps one MessengerApi instance, received through the constructor; the module's view models
 * call it through [api].
 */
class MessengerApiHolder internal constructor(internal val api: MessengerApi)
