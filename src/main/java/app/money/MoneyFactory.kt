/*
 * Builds MoneyVO amounts from numbers and a currency code. Each call looks the code up in the
 * repository's current currency list. Every fromX method goes through currencyByCode, so an
 * unknown code throws from any of them.
 */
package app.money

import java.math.BigDecimal
import app.money2.MoneyFactory as CurrencyHelper
import logging.Logger
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.currency.api.util.CurrencyNotFoundException
import repository.CurrencyRepository

class MoneyFactory(private val currencyRepository: CurrencyRepository) : CurrencyHelper {

    override fun fromInt(value: Int, currencyCode: String) = MoneyVO(value, currencyByCode(currencyCode))

    /**
     * Unlike the other builders, this one takes the currency code first.
     */
    override fun fromFloat(currencyCode: String, value: Float) = MoneyVO(value, currencyByCode(currencyCode))

    override fun fromDouble(value: Double, currencyCode: String) = MoneyVO(value, currencyByCode(currencyCode))

    override fun fromBigDecimal(value: BigDecimal, currencyCode: String) = MoneyVO(value, currencyByCode(currencyCode))

    /**
     * BigDecimal.valueOf keeps every Long exactly.
     */
    override fun fromLong(value: Long, currencyCode: String) = MoneyVO(BigDecimal.valueOf(value), currencyByCode(currencyCode))

    override fun currencyByCode(currencyCode: String): CurrencyVO {
        // Matching ignores case, so "usd" finds "USD", and the first match wins.
        return currencyRepository.getCurrencies().firstOrNull { it.code.equals(currencyCode, ignoreCase = true) }
            ?: CurrencyNotFoundException(currencyCode).let {
                Logger.e("CurrencyHelper", it)
                throw it
            }
    }
}
