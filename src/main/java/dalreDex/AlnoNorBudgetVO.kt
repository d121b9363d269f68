/*
 * Holds a budget currency together with its daily minimum and maximum money amounts.
 */
package dalreDex

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class AlnoNorBudgetVO(
    val currency: CurrencyVO,
    val dailyMin: MoneyVO,
    val dailyMax: MoneyVO
)
