/*
 * Wraps a MoneyFactory so it can be passed as one dependency.
 */
package currency4

import app.money2.MoneyFactory

class CurrencyHolder(val currencyHelper: MoneyFactory)
