/*
 * Immutable value holding one product's identity, quantity, three nullable flags and its exemplar
 * list.
 */
package app.exemplar

data class ProductsExemplarsVO(
    val productId: String,
    val productName: String,
    val article: String,
    val quantity: Int,
    val isGtdNeeded: Boolean?,
    val isRnptNeeded: Boolean?,
    val isMandatoryMark: Boolean?,
    val exemplars: List<ExemplarVO>,
)
