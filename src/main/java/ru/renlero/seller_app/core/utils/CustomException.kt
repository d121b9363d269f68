/*
 * Exception type carrying a possibly null message and no cause.
 */
package ru.renlero.seller_app.core.utils

class CustomException(message: String?) : Exception(message)
