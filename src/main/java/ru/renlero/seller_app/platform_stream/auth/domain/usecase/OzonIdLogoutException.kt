/*
 * An Exception subclass whose message and cause both default to null.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

class OzonIdLogoutException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
