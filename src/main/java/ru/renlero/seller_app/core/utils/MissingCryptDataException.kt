/*
 * Exception type carrying only a required, non-null message, no cause.
 */
package ru.renlero.seller_app.core.utils

class MissingCryptDataException(message: String) : Exception(message)
