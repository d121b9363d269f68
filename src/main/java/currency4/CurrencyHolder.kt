package currency4

import app.money2.MoneyFactory

/**
 * Only exposes the MoneyFactory given at construction and adds no behaviour.
 */
internal class CurrencyHolder(val currencyHelper: MoneyFactory)
