/*
 * Builds a MoneyVO from an amount and a currency code, using RUB when the code is null.
 */
package ru.renlero.seller.returns.detail.common.domain

import java.math.BigDecimal
import app.money2.MoneyFactory
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

class MoneyMapper(private val currencyHelper: MoneyFactory) {
    fun toMoneyVO(amount: BigDecimal, currency: String?): MoneyVO {
        return currencyHelper.fromBigDecimal(amount, currencyHelper.currencyByCode(currency ?: "RUB").code)
    }
}
