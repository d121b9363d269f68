package ru.renlero.seller_app.common.util

/** An exception caused by missing crypt data */
class MissingCryptDataException(message: String) : Exception(message)
