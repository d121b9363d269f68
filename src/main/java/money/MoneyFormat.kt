package money

import java.math.BigDecimal
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * The amount as a plain number in [currency]'s decimal places, without a currency sign, as the
 * price fields of the price editor show it.
 */
fun BigDecimal.format(currency: CurrencyVO): String = MoneyVO.formatNumber(MoneyVO(this, currency))
