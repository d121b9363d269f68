package priceformat

import java.math.BigDecimal
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * Price texts of the edit fields: parsePrice reads what formatPrice writes (plain digits with a
 * dot, spaces ignored, a comma read as the dot).
 */
object StringResources {

    /** Text to amount; a text that holds no number gives zero. */
    fun parsePrice(text: String): BigDecimal =
        text.filterNot { it.isWhitespace() }.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** Amount to the field's text, without trailing zeros (100.00 gives "100"). */
    fun formatPrice(value: BigDecimal, currency: CurrencyVO): String =
        value.stripTrailingZeros().toPlainString()

    /** Typed text kept to digits and one separator, as a dot. */
    fun formatPrice(text: String, currency: CurrencyVO): String {
        val normalized = text.replace(',', '.').filter { it.isDigit() || it == '.' }
        val dot = normalized.indexOf('.')
        return if (dot < 0) normalized else normalized.substring(0, dot + 1) + normalized.substring(dot + 1).replace(".", "")
    }
}
