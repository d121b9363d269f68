/*
 * Exception type wrapping an optional cause, null by default.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.model

class OzonIdNotBoundException(e: Throwable? = null) : Exception(e)
