/*
 * Message text names the cause's class, or "No cause", before the message.
 */
package ru.renlero.seller_app.core.utils

class NetworkException(message: String?, cause: Throwable?) :
    Exception(
        "No internet(${cause?.javaClass?.simpleName ?: "No cause"}): $message",
        cause
    )
