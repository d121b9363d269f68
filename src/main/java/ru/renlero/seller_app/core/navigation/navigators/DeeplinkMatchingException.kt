package ru.renlero.seller_app.core.navigation.navigators

/**
 * Puts the deeplink that matched no known template into its message.
 */
class DeeplinkMatchingException(deeplink: String) :
    Exception("Ошибка сопоставления диплинка $deeplink с существующими шаблонами")
