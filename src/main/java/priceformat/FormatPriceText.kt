package priceformat

import java.math.RoundingMode
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * The price in [text] (a comma read as the decimal point) as a price field of [currency] shows it:
 * at most the currency's decimal places, trailing zeros dropped, a dot before the fraction, e.g.
 * "1800,50" in roubles -> "1800.5"; null when [text] holds no number.
 */
fun formatPriceText(text: String, currency: CurrencyVO): String? =
    text.replace(',', '.').toBigDecimalOrNull()
        ?.setScale(currency.decimalPlaces, RoundingMode.HALF_UP)
        ?.stripTrailingZeros()
        ?.toPlainString()
