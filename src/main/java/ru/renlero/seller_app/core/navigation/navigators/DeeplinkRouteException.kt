package ru.renlero.seller_app.core.navigation.navigators

/**
 * Wraps the IllegalStateException raised while routing a deeplink and puts the deeplink into the
 * message.
 */
class DeeplinkRouteException(deeplink: String, cause: IllegalStateException) :
    Exception("Failed deeplink: $deeplink", cause)
