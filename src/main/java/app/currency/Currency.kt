package app.currency

/**
 * A row of the Currency table ([CurrencyDao]): the currency [code] (the key), its [symbol], how many
 * digits the whole part may have when a price is edited (column integerPartLimitWhenEditing) and
 * its [decimalPlaces].
 */
data class Currency(
    val code: String?,
    val symbol: String?,
    val integerPartLimit: Int,
    val decimalPlaces: Int,
)
