package ru.renlero.seller_app.common.util

/** An exception caused by missing in-memory crypt data */
class MissingInMemoryCryptDataException(message: String) : Exception(message)
