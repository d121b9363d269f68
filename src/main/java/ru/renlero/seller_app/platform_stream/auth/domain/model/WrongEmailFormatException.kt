/*
 * Exception carrying a fixed message for an email failing the RegExp.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.model

class WrongEmailFormatException : Exception("Email doesn't match RegExp")
