/*
 * Signals a failed currency lookup; the exception message includes the requested currency code.
 */
package ru.renlero.seller_app.currency.api.util

internal class CurrencyNotFoundException(currencyCode: String) :
    IllegalStateException("Не удалось найти данные о валюте по ключу: $currencyCode")
