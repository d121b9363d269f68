/*
 * Carries product identity, category ids, sizes and prices as strings; VAT is a Long, description
 * ids nullable.
 */
package products.copy.args

data class CopyInfoArgs(
    val commercialCategoryId: String,
    val descriptionCategoryId: String?,
    val descriptionTypeId: String?,
    val id: String,
    val name: String,
    val length: String,
    val height: String,
    val weight: String,
    val width: String,
    val price: String,
    val priceBeforeSale: String,
    val vat: Long,
    val offerId: String,
)
