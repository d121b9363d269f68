/*
 * Holds a CurrencyHelper and exposes it unchanged as a public property.
 */
package currency3

import currencyhelper.CurrencyHelper

public class CurrencyProvider(
    public val currencyHelper: CurrencyHelper,
)
