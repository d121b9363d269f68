/*
 * Turns a float price into formatted money text by scaling it with the currency's value and 0.01,
 * then building and formatting a money object through MoneyFactory and MoneyVO.
 */
package presentation.money

import app.money2.MoneyFactory
import java.math.BigDecimal
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

class MoneyAmountFormatter(private val currencyHelper: MoneyFactory) {

    fun formatAmount(price: Float, currency: MoneyVO?): String {
        if (currency == null) {
            return ""
        }

        // Parsing the float's string keeps its short decimal form, so 0.1f becomes exactly 0.1; a
        // NaN or infinite price makes the BigDecimal constructor throw.
        val factor = price.toString().let {
            BigDecimal(it)
        }

        val reduced = currency.value.multiply(factor)

        val faceValue = BigDecimal.valueOf(0.01)

        // Example: price 250f with currency value 2 gives 500, then 5.00 after the 0.01 factor.
        val value = reduced.multiply(faceValue)

        val moneyVO = currencyHelper.fromBigDecimal(value, currencyCode = currency.currency.code)
        return MoneyVO.formatNumber(moneyVO)
    }
}
