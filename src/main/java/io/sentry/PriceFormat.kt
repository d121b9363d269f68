package io.sentry

import currency.CurrencyConstants
import java.text.NumberFormat
import java.util.Locale

/** The amount with the locale's digit grouping and the rouble sign, e.g. 1 250 000 ₽ for Locale("ru"). */
fun Long.formatPriceCurrency(locale: Locale): String =
    NumberFormat.getIntegerInstance(locale).format(this) + " " + CurrencyConstants.defaultCurrency.symbol
