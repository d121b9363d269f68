package currency

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * The currency amounts come in when the answer names none: the rouble.
 */
object CurrencyConstants {
    val defaultCurrency = CurrencyVO(symbol = "₽", code = "RUB", integerPartLimitWhenEditing = 9, decimalPlaces = 2)

    /** The rouble, under the name the samples give it. */
    val RUB = defaultCurrency
}
