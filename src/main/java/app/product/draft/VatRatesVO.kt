/*
 * One VAT rate option with a numeric value, a title and a disabled flag.
 */
package app.product.draft

data class VatRatesVO(
    val value: Long,
    val title: String,
    val disabled: Boolean
)
