/*
 * Base app error carrying only a message and no cause. App's global Rx handler ignores it
 * silently.
 */
package ru.renlero.seller_app.core

open class AppException(message: String) : Exception(message, null)
