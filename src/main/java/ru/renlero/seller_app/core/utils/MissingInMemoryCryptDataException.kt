/*
 * Exception type with a required message and no cause attached.
 */
package ru.renlero.seller_app.core.utils

class MissingInMemoryCryptDataException(message: String) : Exception(message)
