/*
 * Declares builders of MoneyVO from Int, Float, Double, Long or BigDecimal amounts with a currency
 * code, plus a CurrencyVO lookup by code.
 */
package app.money2

import java.math.BigDecimal

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Интерфейс [MoneyFactory] содержит методы создания денег [MoneyVO]
 * для различных базовых типов
 */
interface MoneyFactory {

    fun fromInt(value: Int, currencyCode: String): MoneyVO

    /**
     * Takes the currency code first, unlike the other builders.
     */
    fun fromFloat(currencyCode: String, value: Float): MoneyVO

    fun fromDouble(value: Double, currencyCode: String): MoneyVO

    fun fromLong(value: Long, currencyCode: String): MoneyVO

    fun fromBigDecimal(value: BigDecimal, currencyCode: String): MoneyVO

    fun currencyByCode(currencyCode: String): CurrencyVO
}
