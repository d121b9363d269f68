package utils

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * Typed price text checked against [currency]: spaces dropped, a comma read as the decimal point,
 * at most the currency's integer digits while editing and its decimal places. Null when the text is
 * no such number, so the field keeps its previous value.
 */
fun String.formatPriceInput(currency: CurrencyVO): String? {
    val text = filterNot { it.isWhitespace() }.replace(',', '.')
    val parts = text.split('.')
    return when {
        parts.size > 2 || parts.any { part -> part.any { !it.isDigit() } } -> null
        parts[0].length > currency.integerPartLimitWhenEditing -> null
        parts.size == 2 && (!currency.hasDecimalPlaces || parts[1].length > currency.decimalPlaces) -> null
        else -> text
    }
}
