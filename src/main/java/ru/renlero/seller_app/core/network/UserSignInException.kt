/*
 * Wraps a ServerException as a plain Exception, reusing its formatted message.
 */
package ru.renlero.seller_app.core.network

class UserSignInException(val serverException: ServerException) : Exception(serverException.message)
